/*
 * Observes the LiveData of CreateProfileAddressFragment's view model. It is typed Any? so one
 * class serves both streams. For kind 0 it shows a long snackbar whose message comes from
 * MissingFieldThrower's resource id, then the exception's errorMessage, then generic text. Other
 * kinds put the parent ProfileView into its loading state.
 */
package app.profile

import androidx.lifecycle.Observer
import auth.ui.ProfileView
import com.google.android.material.snackbar.Snackbar
import com.cysanix.fs.auth.data.ElraTecAuthException
import com.cysanix.hampshire.R
import common.MissingFieldThrower

// kind 0 shows a registration error, any other kind reports the completed address step
class ProfileEventObserver private constructor(
    private val fragment: CreateProfileAddressFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws for null or any value that is not a Throwable.
                val error = value as Throwable
                val message = when (error) {
                    is ElraTecAuthException -> (MissingFieldThrower.getMessageResId(error)?.let { fragment.getString(it) }
                        ?: error.errorMessage)
                    else -> fragment.getString(R.string.elratec_auth_ui__register_account_registration_error)
                }
                // No message is shown if the fragment's view is gone.
                fragment.view?.let {
                    MissingFieldThrower.showSnackbar(Snackbar.make(
                        it,
                        message,
                        Snackbar.LENGTH_LONG
                    ))
                }
            }
            else -> {
                (fragment.parentFragment as ProfileView).showLoading()
            }
        }
    }

    companion object {
        /**
         * The emitted state is ignored; any value shows loading, and the parent fragment must
         * implement ProfileView.
         */
        fun stateObserver(fragment: CreateProfileAddressFragment) = ProfileEventObserver(fragment, 1)
        fun messageObserver(fragment: CreateProfileAddressFragment) = ProfileEventObserver(fragment, 0)
    }
}
