/*
 * Reacts to focus changes on the sign-up form fields of RegisterAccountFragment, picking its
 * behaviour from the type given at construction. Types 0 and 1 validate the email or password
 * field when it loses focus and publish the outcome on the fragment's view model; any other type
 * opens the country picker dialog when its field gains focus.
 */
package auth.ui2;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;
import com.cysanix.hampshire.R;

import common.MissingFieldThrower;

public final class SignUpFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final RegisterAccountFragment fragment;

    public SignUpFocusListener(RegisterAccountFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.type;
        RegisterAccountFragment fragment = this.fragment;

        switch (type) {
            case 0:
                int initialState = RegisterAccountFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Validation runs only on focus loss, so the result reflects the finished entry
                // rather than each keystroke.
                if (!hasFocus) {
                    ProfileViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        TextInputEditText input =
                                (TextInputEditText) fragment.getCachedView(R.id.elratec_sign_up_email);
                        // If the cached view is missing, String.valueOf receives null and the text
                        // "null" is what gets validated.
                        String email = String.valueOf(input != null ? input.getText() : null);
                        viewModel.emailValid.setValue(!MissingFieldThrower.isValidEmail(email));
                    } else {
                        // A missing view model throws UninitializedPropertyAccessException; the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            case 1:
                initialState = RegisterAccountFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                if (!hasFocus) {
                    ProfileViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        TextInputEditText input =
                                (TextInputEditText) fragment.getCachedView(R.id.elratec_sign_up_password);
                        String password = String.valueOf(input != null ? input.getText() : null);
                        viewModel.passwordValid.setValue(!MissingFieldThrower.isValidPassword(password));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            default:
                initialState = RegisterAccountFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The picker opens each time the country field gains focus; losing focus does
                // nothing.
                if (hasFocus) {
                    AlertDialog dialog = (AlertDialog) fragment.countries.getValue();
                    dialog.show();
                }
                break;
        }
    }
}
