/*
 * Reacts to focus changes for two kinds of owner, chosen by kind: 0 and 1 belong to the
 * create-profile fragment, and any other value belongs to an address form. For the name fields,
 * losing focus reads the field's current text and writes an empty-or-not flag into the matching
 * error LiveData of the view model. The fragment's observer turns that flag into an inline error.
 * Gaining focus does nothing for the name fields. The owner is stored as Object and cast in each
 * branch, so the kind passed in must match the owner's type or the cast throws ClassCastException.
 */
package app.profile;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.cysanix.fs.auth.ui.common.AddressFormView;
import com.cysanix.hampshire.R;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        boolean isEmpty;
        Editable editable = null;
        switch (this.kind) {
            case 0: {
                CreateProfileFragment this$0 = (CreateProfileFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (!hasFocus) {
                    CreateProfileViewModel createProfileViewModel = this$0.viewModel;
                    if (createProfileViewModel == null) {
                        // The fragment's view model must be set before the field can lose focus.
                        // If it is still null this call throws, and the throw null after it is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    TextInputEditText textInputEditText = (TextInputEditText) this$0._$_findCachedViewById(R.id.profile_first_name);
                    if (textInputEditText != null) {
                        // If the field is not found, editable stays null.
                        editable = textInputEditText.getText();
                    }
                    MutableLiveData mutableLiveData = createProfileViewModel.firstNameError;
                    // An empty field gives "" and sets the error flag to true. A null editable
                    // gives "null", whose length is 4, so the flag is false.
                    if (String.valueOf(editable).length() == 0) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    mutableLiveData.setValue(Boolean.valueOf(isEmpty));
                    return;
                }
                return;
            }
            case 1: {
                CreateProfileFragment this$0 = (CreateProfileFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (!hasFocus) {
                    CreateProfileViewModel createProfileViewModel = this$0.viewModel;
                    if (createProfileViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Same rule as the first-name branch, applied to the last-name field and
                    // lastNameError.
                    TextInputEditText textInputEditText = (TextInputEditText) this$0._$_findCachedViewById(R.id.profile_last_name);
                    if (textInputEditText != null) {
                        editable = textInputEditText.getText();
                    }
                    MutableLiveData mutableLiveData = createProfileViewModel.lastNameError;
                    boolean lastNameEmpty = false;
                    if (String.valueOf(editable).length() == 0) {
                        lastNameEmpty = true;
                    }
                    mutableLiveData.setValue(Boolean.valueOf(lastNameEmpty));
                    return;
                }
                return;
            }
            default:
                // The address form's country field: gaining focus opens the country picker.
                if (hasFocus) {
                    ((AddressFormView) this.owner).getCountryDialog().show();
                }
                return;
        }
    }

    public FocusChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
