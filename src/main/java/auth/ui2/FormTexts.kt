package auth.ui2

import com.cysanix.hampshire.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The register form's email message for a failed check. */
fun Boolean.failedResId(): Int = R.string.elratec_auth_ui__register_account_email_error

/** The register form's password message: the password rule, for either result. */
fun Boolean.argInt(): Int = R.string.elratec_auth_ui__register_account_password_error

/** This date in the given SimpleDateFormat pattern, in the default locale. */
fun Date.toFormattedString(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
