/*
 * Groups stateless helpers for the account screens on a Kotlin object, each marked @JvmStatic so
 * Java code calls them without an instance. The two checks return false for null. getMessageResId
 * maps known exception types to string resources and leaves the rest to the caller.
 */
package common

import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cysanix.fs.auth.data.AccountAlreadyExistsException
import com.cysanix.fs.auth.data.BadCredentialsException
import com.cysanix.fs.auth.data.ElraTecAuthException
import com.cysanix.fs.auth.data.EmailAlreadyUsedException
import com.cysanix.fs.auth.data.InvalidEmailException
import com.cysanix.fs.auth.data.InvalidPasswordException
import com.cysanix.fs.auth.data.MaxResetPasswordAttemptsException
import com.cysanix.fs.auth.data.MaxVerificationEmailAttemptsException
import com.cysanix.fs.auth.data.ScreenNameAlreadyUsedException
import com.cysanix.fs.auth.data.UserNotFoundException
import com.cysanix.hampshire.R
import com.google.android.material.snackbar.Snackbar

/** The account screens' helpers: form checks, the bearer header, error texts, keyboard, snackbar. */
object MissingFieldThrower {

    /**
     * Counted in UTF-16 chars by String.length: eight characters pass and seven fail.
     */
    private const val MIN_PASSWORD_LENGTH = 8

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun isValidPassword(password: String?): Boolean = password != null && password.length >= MIN_PASSWORD_LENGTH

    /** The Authorization header value for an access token. */
    @JvmStatic
    fun wrapToken(token: String): String = if (token.startsWith("Bearer ")) token else "Bearer $token"

    /** The text shown for an account-server error, or null to show the server's own message. */
    @JvmStatic
    fun getMessageResId(error: ElraTecAuthException): Int? = when (error) {
        is BadCredentialsException -> R.string.elratec_auth_ui__error_bad_credentials
        is AccountAlreadyExistsException, is EmailAlreadyUsedException -> R.string.elratec_auth_ui__error_email_used
        is UserNotFoundException -> R.string.elratec_auth_ui__error_user_not_found
        is InvalidEmailException -> R.string.elratec_auth_ui__error_invalid_email
        is InvalidPasswordException -> R.string.elratec_auth_ui__error_invalid_password
        is ScreenNameAlreadyUsedException -> R.string.elratec_auth_ui__error_screen_name_used
        is MaxResetPasswordAttemptsException, is MaxVerificationEmailAttemptsException -> R.string.elratec_auth_ui__error_too_many_emails
        else -> null
    }

    /**
     * The service is cast nullably, so a missing InputMethodManager skips the call instead of
     * throwing. Flag 0 hides the keyboard however it was opened.
     */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the snackbar as built, so its text, duration and action must be set before this call.
     */
    @JvmStatic
    fun showSnackbar(snackbar: Snackbar) {
        snackbar.show()
    }
}
