/*
 * Revalidates the whole sign-up form on each text change in RegisterAccountFragment. onTextChanged
 * reads the email, password and country fields and passes all three to
 * ProfileViewModel.validateForm, whose result lands in formValid; the before and after callbacks
 * do nothing.
 */
package auth.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;
import com.cysanix.hampshire.R;

public final class SignUpTextWatcher implements TextWatcher {
    public final int type;
    public final RegisterAccountFragment fragment;

    public SignUpTextWatcher(RegisterAccountFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // do nothing
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // do nothing
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int type = this.type;
        RegisterAccountFragment fragment = this.fragment;

        // Both cases run the same validation, so the type value given at construction does not
        // change the outcome.
        switch (type) {
            case 0: {
                ProfileViewModel presenter = fragment.viewModel;
                if (presenter != null) {
                    // All three fields are read on every change, not just the edited one, so
                    // formValid tracks the whole current form; an empty field gives "" from
                    // String.valueOf of its text.
                    presenter.validateForm(
                            String.valueOf(((TextInputEditText) fragment.getCachedView(R.id.elratec_sign_up_email))
                                    .getText()),
                            String.valueOf(((TextInputEditText) fragment.getCachedView(R.id.elratec_sign_up_password))
                                    .getText()),
                            String.valueOf(((TextInputEditText) fragment.getCachedView(R.id.country_edit_text))
                                    .getText()));
                } else {
                    // Thrown when the view model has not yet been set on the fragment; the throw
                    // null that follows is unreachable.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
            default: {
                ProfileViewModel presenter = fragment.viewModel;
                if (presenter != null) {
                    presenter.validateForm(
                            String.valueOf(((TextInputEditText) fragment.getCachedView(R.id.elratec_sign_up_email))
                                    .getText()),
                            String.valueOf(((TextInputEditText) fragment.getCachedView(R.id.elratec_sign_up_password))
                                    .getText()),
                            String.valueOf(((TextInputEditText) fragment.getCachedView(R.id.country_edit_text))
                                    .getText()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
        }
    }
}
