/*
 * Re-validates the whole sign-in form each time either field's text changes. onTextChanged reads
 * both the email and the password field and passes them to validateForm, which updates formValid.
 * Both variants run identical code, and the before and after hooks do nothing.
 */
package app.signin;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.cysanix.hampshire.R;

public final class FormTextWatcher implements TextWatcher {

    public final int variant;

    public final SignInFragment fragment;

    public FormTextWatcher(SignInFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int variant = this.variant;
        SignInFragment fragment = this.fragment;
        switch (variant) {
            case 0: {
                SignInViewModel viewModel = fragment.viewModel;
                // Unlike the focus listener, this casts and dereferences the views with no null
                // check, so it relies on the fragment's layout being inflated; a null from
                // findView would throw NullPointerException here.
                viewModel.validateForm(String.valueOf(((TextInputEditText) fragment.findView(R.id.elratec_sign_in_email)).getText()), String.valueOf(((TextInputEditText) fragment.findView(R.id.elratec_sign_in_password)).getText()));
                return;
            }
            default: {
                SignInViewModel viewModel = fragment.viewModel;
                viewModel.validateForm(String.valueOf(((TextInputEditText) fragment.findView(R.id.elratec_sign_in_email)).getText()), String.valueOf(((TextInputEditText) fragment.findView(R.id.elratec_sign_in_password)).getText()));
                return;
            }
        }
    }
}
