/*
 * Checks a single sign-in field when it loses focus and stores the outcome in the view model.
 * Gaining focus does nothing. Losing focus validates the field's text with MissingFieldThrower and
 * stores the negated result, so true means the field is invalid. SignInObserver turns those flags
 * into errors on the TextInputLayout.
 */
package app.signin;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.cysanix.hampshire.R;

import common.MissingFieldThrower;

public final class FocusValidationListener implements View.OnFocusChangeListener {

    // 0 validates the email field, any other value the password field
    public final int variant;

    public final SignInFragment fragment;

    public FocusValidationListener(SignInFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int variant = this.variant;
        SignInFragment fragment = this.fragment;
        Editable editable = null;
        switch (variant) {
            case 0: {
                if (hasFocus) {
                    return;
                }
                SignInViewModel viewModel = fragment.viewModel;
                AppCompatEditText emailField = (TextInputEditText) fragment.findView(R.id.elratec_sign_in_email);
                // If the view is not found, editable stays null and String.valueOf gives the text
                // "null", which is then validated like typed input.
                String email = String.valueOf(emailField != null ? emailField.getText() : editable);
                // Stores true when the address fails the email check.
                viewModel.emailError.setValue(Boolean.valueOf(!MissingFieldThrower.isValidEmail(email)));
                return;
            }
            default: {
                if (hasFocus) {
                    return;
                }
                SignInViewModel viewModel = fragment.viewModel;
                AppCompatEditText passwordField = (TextInputEditText) fragment.findView(R.id.elratec_sign_in_password);
                // Uses the same "null" fallback as the email case when the password view is not
                // found.
                String password = String.valueOf(passwordField != null ? passwordField.getText() : editable);
                // Stores true when the text fails the password check.
                viewModel.passwordError.setValue(Boolean.valueOf(!MissingFieldThrower.isValidPassword(password)));
                return;
            }
        }
    }
}
