/*
 * Re-validates the create-profile form as the user types. On every text change it reads both name
 * fields from the fragment and passes them to the view model's validateForm, which updates
 * formValid. The two kinds run the same code, so one watcher per name field gives the same result
 * whichever field is edited. Only onTextChanged does anything.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.cysanix.hampshire.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTextWatcher implements TextWatcher {
    public final int kind;
    public final CreateProfileFragment fragment;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        CreateProfileFragment this$0 = this.fragment;
        switch (this.kind) {
            case 0: {
                // Both fields are read from the views instead of using the text argument, because
                // validity depends on the other field too. For example, typing into the last name
                // re-checks a first name already entered.
                CreateProfileViewModel viewModel = this$0.viewModel;
                if (viewModel != null) {
                    // The lookups are cast and dereferenced without null checks, so both name
                    // fields must exist whenever text changes.
                    viewModel.validateForm(String.valueOf(((TextInputEditText) this$0._$_findCachedViewById(R.id.profile_first_name)).getText()),
                            String.valueOf(((TextInputEditText) this$0._$_findCachedViewById(R.id.profile_last_name)).getText()));
                    return;
                }
                // viewModel must be set before the watcher can fire, or typing throws here.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            default: {
                CreateProfileViewModel createProfileViewModel = this$0.viewModel;
                if (createProfileViewModel != null) {
                    // Identical to the kind 0 branch: same fields, same order, same call.
                    createProfileViewModel.validateForm(String.valueOf(((TextInputEditText) this$0._$_findCachedViewById(R.id.profile_first_name)).getText()),
                            String.valueOf(((TextInputEditText) this$0._$_findCachedViewById(R.id.profile_last_name)).getText()));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public ProfileTextWatcher(CreateProfileFragment createProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = createProfileFragment;
    }
}
