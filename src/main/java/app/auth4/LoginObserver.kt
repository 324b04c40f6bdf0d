package app.auth4

import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import app.ui3.UiUtils
import com.cysanix.hampshire.R
import logging.Logger

/**
 * The login dialog's observers: kind 0 the token, kind 1 loading, any other kind the login error.
 */
class LoginObserver(val dialog: LoginDialogFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val token = value as String?
                if (token != null) {
                    // A finished login: the token goes to the callbacks and the dialog closes.
                    dialog.callbacks?.handleLoginToken(token)
                    dialog.dismiss()
                } else {
                    // No token: the fields show what the last check found.
                    val view = dialog.requireView()
                    view.findViewById<EditText>(R.id.auth_ui_email_edit_text).error =
                        if (dialog.viewModel.emailValid) null else dialog.getString(R.string.elratec_auth_ui__sign_in_email_error)
                    view.findViewById<EditText>(R.id.auth_ui_password_edit_text).error =
                        if (dialog.viewModel.passwordValid) null else dialog.getString(R.string.elratec_auth_ui__sign_in_password_error)
                }
            }
            1 -> dialog.requireView().findViewById<Button>(R.id.auth_ui_login_email_button).isEnabled = value != true
            else -> {
                val error = value as Throwable? ?: return
                Logger.error(error)
                UiUtils.showToast(dialog.requireContext(), dialog.getString(R.string.auth_ui_failed_to_login))
            }
        }
    }
}
