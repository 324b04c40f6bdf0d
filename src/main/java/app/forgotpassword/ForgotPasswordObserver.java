/*
 * Applies forgot-password live-data updates to the screen, with kind choosing the reaction: 0 ends
 * the flow once a reset is sent, 1 enables or disables the submit button, 2 and 3 show or clear
 * the error on the email and confirmation fields, and any other kind turns a Throwable into a
 * snackbar. Each branch casts the incoming value to the type it expects, so an instance must be
 * registered on live data carrying that type or the cast throws ClassCastException. Views are
 * looked up through the fragment's getCachedView on every update rather than held here.
 */
package app.forgotpassword;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import auth.ui.ProfileView;
import common.MissingFieldThrower;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysanix.fs.auth.data.ElraTecAuthException;
import com.cysanix.hampshire.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Observes the forgot-password screen's live data; {@code kind} selects which value is handled. */
public final class ForgotPasswordObserver implements Observer {
    public final int kind;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordObserver(ForgotPasswordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Stays null unless the parent fragment turns out to be a ProfileView.
        ProfileView host = null;
        ForgotPasswordFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    // Reset request sent: hand over to the parent flow if there is one
                    if (fragment.getParentFragment() instanceof ProfileView) {
                        // The parent is read again and rechecked before the cast, so host is only
                        // assigned when the cast cannot fail.
                        Fragment parentFragment = fragment.getParentFragment();
                        if (parentFragment instanceof ProfileView) {
                            host = (ProfileView) parentFragment;
                        }
                        if (host != null) {
                            // The host receives the email text as it stands in the field when the
                            // reset is reported.
                            // ProfileView.showError opens the "reset sent" screen for this email.
                            host.showError(String.valueOf(((TextInputEditText) fragment.getCachedView(R.id.forgot_password_email)).getText()));
                        }
                    } else {
                        // Without a ProfileView parent the fragment's own completion callback
                        // runs; when that is null the update is ignored.
                        Function0 onResetComplete = fragment.getOnResetComplete();
                        if (onResetComplete != null) {
                            onResetComplete.invoke();
                        }
                    }
                    return;
                }
            case 1:
                {
                    Boolean enabled = (Boolean) o;
                    // areEqual against TRUE treats null the same as false, so a null update leaves
                    // the button disabled.
                    if (Intrinsics.areEqual(enabled, Boolean.TRUE)) {
                        ((Button) fragment.getCachedView(R.id.elratec_forgot_password_button)).setEnabled(true);
                        ((Button) fragment.getCachedView(R.id.elratec_forgot_password_button))
                                .setBackgroundResource(R.drawable.elratec_auth_ui__button_background_enabled);
                        TextView view = (Button) fragment.getCachedView(R.id.elratec_forgot_password_button);
                        Context context = fragment.requireContext();
                        // Only the enabling branch clears both field errors; disabling keeps
                        // whatever errors are already shown.
                        view.setTextColor(ContextCompat.getColor(context, R.color.elratec_auth_ui__enabled_button_text_color));
                        ((TextInputLayout) fragment.getCachedView(R.id.forgot_password_email_layout)).setError(null);
                        ((TextInputLayout) fragment.getCachedView(R.id.forgot_password_confirm_email_layout)).setError(null);
                    } else {
                        ((Button) fragment.getCachedView(R.id.elratec_forgot_password_button)).setEnabled(false);
                        ((Button) fragment.getCachedView(R.id.elratec_forgot_password_button))
                                .setBackgroundResource(R.drawable.elratec_auth_ui__button_background_disabled);
                        TextView view = (Button) fragment.getCachedView(R.id.elratec_forgot_password_button);
                        Context context = fragment.requireContext();
                        view.setTextColor(ContextCompat.getColor(context, R.color.elratec_auth_ui_disabled_button_text_color));
                    }
                    return;
                }
            case 2:
                {
                    Boolean showError = (Boolean) o;
                    // True means the email failed isValidEmail, since EmailFocusListener stores
                    // the negated check, so true shows the error text and false or null clears it.
                    if (Intrinsics.areEqual(showError, Boolean.TRUE)) {
                        ((TextInputLayout) fragment.getCachedView(R.id.forgot_password_email_layout))
                                .setError(fragment.getString(R.string.elratec_auth_ui__forgot_password_email_error));
                    } else {
                        ((TextInputLayout) fragment.getCachedView(R.id.forgot_password_email_layout)).setError(null);
                    }
                    return;
                }
            case 3:
                {
                    Boolean showError = (Boolean) o;
                    // Same rule for the confirmation field, which reuses the email field's error
                    // string.
                    if (Intrinsics.areEqual(showError, Boolean.TRUE)) {
                        ((TextInputLayout) fragment.getCachedView(R.id.forgot_password_confirm_email_layout))
                                .setError(fragment.getString(R.string.elratec_auth_ui__forgot_password_email_error));
                    } else {
                        ((TextInputLayout) fragment.getCachedView(R.id.forgot_password_confirm_email_layout)).setError(null);
                    }
                    return;
                }
            default:
                {
                    // Any kind other than 0 to 3, negative ones included, expects a Throwable.
                    Throwable th = (Throwable) o;
                    String string;
                    if (th instanceof ElraTecAuthException) {
                        ElraTecAuthException authException = (ElraTecAuthException) th;
                        // For an auth error a mapped string resource is preferred, falling back to
                        // the exception's own errorMessage when no resource id is returned.
                        Number findErrorStringRes = MissingFieldThrower.getMessageResId(authException);
                        if (findErrorStringRes != null) {
                            string = fragment.getString(findErrorStringRes.intValue());
                            if (string == null) {
                                string = authException.getErrorMessage();
                            }
                        } else {
                            string = authException.getErrorMessage();
                        }
                    } else {
                        // Any error that is not a ElraTecAuthException gets the one generic
                        // forgot-password message.
                        string = fragment.getString(R.string.elratec_auth_ui__forgot_password_error);
                    }
                    // getView is null when the fragment has no view, and then the message is
                    // dropped; duration 0 is Snackbar.LENGTH_LONG.
                    View view = fragment.getView();
                    if (view != null) {
                        MissingFieldThrower.showSnackbar(Snackbar.make(view, string, 0));
                    }
                    return;
                }
        }
    }
}
