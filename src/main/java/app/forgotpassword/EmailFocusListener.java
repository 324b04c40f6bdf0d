/*
 * Checks an email field when the user leaves it and stores the outcome in the fragment's view
 * model, where ForgotPasswordObserver turns it into a field error. Kind 0 checks the email field
 * into emailValid; any other kind checks the confirmation field into confirmEmailValid.
 */
package app.forgotpassword;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import common.MissingFieldThrower;

import com.google.android.material.textfield.TextInputEditText;
import com.cysanix.hampshire.R;

/** Validates an email field when it loses focus; {@code kind} 0 is the email, otherwise the confirmation. */
public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ForgotPasswordFragment fragment;

    public EmailFocusListener(ForgotPasswordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        ForgotPasswordFragment fragment = this.fragment;
        Editable editable = null;
        switch (kind) {
            case 0:
                {
                    // Gaining focus does nothing; only losing it triggers the check.
                    if (!z) {
                        ForgotPasswordViewModel viewModel = fragment.viewModel;
                        AppCompatEditText editText = (TextInputEditText) fragment.getCachedView(R.id.forgot_password_email);
                        // When the view is not found, the null becomes the text "null", which is
                        // then checked like any other input.
                        String text = String.valueOf(editText != null ? editText.getText() : editable);
                        // Despite the name, true here means the address failed isValidEmail, which
                        // makes the observer show the error text.
                        viewModel.emailValid.setValue(!MissingFieldThrower.isValidEmail(text));
                    }
                    return;
                }
            default:
                {
                    if (!z) {
                        ForgotPasswordViewModel viewModel = fragment.viewModel;
                        AppCompatEditText editText = (TextInputEditText) fragment.getCachedView(R.id.forgot_password_confirm_email);
                        String text = String.valueOf(editText != null ? editText.getText() : editable);
                        viewModel.confirmEmailValid.setValue(!MissingFieldThrower.isValidEmail(text));
                    }
                    return;
                }
        }
    }
}
