/*
 * One Observer class covering five roles on the sign-in screen, selected by variant. Case 0 and
 * the default case show or clear the email and password field errors, 1 turns a sign-in failure
 * into a Snackbar, 2 enables the sign-in button for a valid form, and 3 reports a finished sign-in
 * to AuthViewModel. Each case casts obj to the type its source carries, so an instance must
 * observe only the matching LiveData.
 */
package app.signin;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.cysanix.fs.auth.data.ElraTecAuthException;
import com.cysanix.hampshire.R;

import common.MissingFieldThrower;

import com.google.android.material.snackbar.Snackbar;

import auth.ui.AuthViewModel;

public final class SignInObserver implements Observer {

    // Selects which of the fragment's observers this instance acts as
    public final int variant;

    public final SignInFragment fragment;

    public SignInObserver(SignInFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int variant = this.variant;
        SignInFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                Boolean emailError = (Boolean) obj;
                // Boolean.TRUE.equals treats null like false, so an unset value clears the error.
                if (Boolean.TRUE.equals(emailError)) {
                    ((TextInputLayout) fragment.findView(R.id.sign_in_email_layout))
                            .setError(fragment.getString(R.string.elratec_auth_ui__sign_in_email_error));
                    return;
                }
                ((TextInputLayout) fragment.findView(R.id.sign_in_email_layout)).setError(null);
                return;
            case 1:
                Throwable error = (Throwable) obj;
                String string;
                // Auth errors prefer a localized string from their message resource id and fall
                // back to the exception's own message, while any other Throwable gets the generic
                // sign-in error text.
                if (error instanceof ElraTecAuthException) {
                    ElraTecAuthException authException = (ElraTecAuthException) error;
                    Number messageResId = MissingFieldThrower.getMessageResId(authException);
                    if (messageResId != null) {
                        string = fragment.getString(messageResId.intValue());
                        if (string == null) {
                            string = authException.getErrorMessage();
                        }
                    } else {
                        string = authException.getErrorMessage();
                    }
                } else {
                    string = fragment.getString(R.string.elratec_auth_ui__sign_in_error);
                }
                // With no view, for example after onDestroyView, no Snackbar is shown and the
                // error is dropped.
                View view = fragment.getView();
                if (view != null) {
                    // Duration 0 is Snackbar.LENGTH_LONG.
                    MissingFieldThrower.showSnackbar(Snackbar.make(view, string, 0));
                    return;
                }
                return;
            case 2:
                Boolean isValid = (Boolean) obj;
                // A valid form also clears both field errors, so errors left by earlier focus
                // changes go away once the inputs pass. An invalid form only disables the button
                // and leaves the field errors to the focus listener.
                if (Boolean.TRUE.equals(isValid)) {
                    ((Button) fragment.findView(R.id.elratec_sign_in_button)).setEnabled(true);
                    ((TextInputLayout) fragment.findView(R.id.sign_in_password_layout)).setError(null);
                    ((TextInputLayout) fragment.findView(R.id.sign_in_email_layout)).setError(null);
                    return;
                }
                ((Button) fragment.findView(R.id.elratec_sign_in_button)).setEnabled(false);
                return;
            case 3:
                AuthViewModel authViewModel = fragment.authViewModel;
                // The value is ignored, so any change on the observed source counts as signed in.
                authViewModel.onSignedIn();
                return;
            default:
                Boolean passwordError = (Boolean) obj;
                if (Boolean.TRUE.equals(passwordError)) {
                    ((TextInputLayout) fragment.findView(R.id.sign_in_password_layout))
                            .setError(fragment.getString(R.string.elratec_auth_ui__sign_in_password_error));
                    return;
                }
                ((TextInputLayout) fragment.findView(R.id.sign_in_password_layout)).setError(null);
                return;
        }
    }
}
