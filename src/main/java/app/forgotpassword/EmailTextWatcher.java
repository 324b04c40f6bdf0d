/*
 * Re-runs the match check on every edit of either email field by reading both fields' current text
 * and passing it to ForgotPasswordViewModel.checkEmailsMatch, which publishes the result in
 * emailsMatch.
 */
package app.forgotpassword;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.cysanix.hampshire.R;

/** Re-checks whether both email fields match whenever either one changes. */
public final class EmailTextWatcher implements TextWatcher {
    public final int kind;
    public final ForgotPasswordFragment fragment;

    public EmailTextWatcher(ForgotPasswordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ForgotPasswordFragment fragment = this.fragment;
        // Both branches run the identical check, so kind makes no difference to the result.
        switch (kind) {
            case 0:
                {
                    ForgotPasswordViewModel viewModel = fragment.viewModel;
                    // Both fields are read afresh instead of using charSequence, so the check
                    // always sees the other field's current text as well as the one just edited.
                    viewModel.checkEmailsMatch(String.valueOf(((TextInputEditText) fragment.getCachedView(R.id.forgot_password_email)).getText()),
                            String.valueOf(((TextInputEditText) fragment.getCachedView(R.id.forgot_password_confirm_email)).getText()));
                    return;
                }
            default:
                {
                    ForgotPasswordViewModel viewModel = fragment.viewModel;
                    viewModel.checkEmailsMatch(String.valueOf(((TextInputEditText) fragment.getCachedView(R.id.forgot_password_email)).getText()),
                            String.valueOf(((TextInputEditText) fragment.getCachedView(R.id.forgot_password_confirm_email)).getText()));
                    return;
                }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
