/*
 * Runs the login dialog's button taps, with the action chosen by the kind given at construction:
 * Facebook or Google sign-in, showing or hiding the password, or opening the forgot-password or
 * sign-up page with the auth toolbar colours.
 */
package app.auth4

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.util.MissingFieldThrower
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.cysanix.hampshire.R

/**
 * The login dialog's buttons: kind 0 Facebook, 1 Google (result in onActivityResult, code 655),
 * 2 shows or hides the password, 3 forgot password, any other kind sign up.
 */
class LoginClickListener(val dialog: LoginDialogFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Asks only for the email and public_profile read permissions.
            0 -> LoginManager.getInstance().logInWithReadPermissions(dialog, listOf("email", "public_profile"))
            1 -> {
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
                // The dialog's result handling must match request code 655 to pick out the Google
                // sign-in result.
                dialog.startActivityForResult(GoogleSignIn.getClient(dialog.requireActivity(), options).signInIntent, 655)
            }
            2 -> {
                val password = dialog.requireView().findViewById<EditText>(R.id.auth_ui_password_edit_text)
                // A null transformation shows the text in plain form, so each tap switches between
                // hidden and shown.
                password.transformationMethod =
                    if (password.transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod.getInstance()
                // Puts the cursor back at the end, because swapping the transformation moves it.
                password.setSelection(password.text.length)
            }
            3 -> openLink(R.string.auth_ui_forgot_your_password_link)
            else -> openLink(R.string.auth_ui_sign_up_link)
        }
    }

    /**
     * url is a string resource id, and it is resolved against the dialog's context before the page
     * opens.
     */
    private fun openLink(url: Int) {
        val context = dialog.requireContext()
        MissingFieldThrower.openUrl(
            context,
            context.getString(url),
            ContextCompat.getColor(context, R.color.ic_auth_chrome_tab_toolbar_color),
            ContextCompat.getColor(context, R.color.ic_auth_chrome_tab_toolbar_secondary_color)
        )
    }
}
