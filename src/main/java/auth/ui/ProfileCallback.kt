/*
 * Handles profile-load results for AuthViewModel, chosen by the kind index. Kinds 0 and 1 log the
 * throwable and post it to errorEvent. Every other kind stores the UserProfile and posts whether
 * its name is incomplete to profileState.
 */
package auth.ui

import app.events.UiEvent
import com.cysanix.fs.profile.domain.UserProfile
import timber.log.Timber

class ProfileCallback(
    private val viewModel: AuthViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> logError(p1 as Throwable)

            else -> {
                val userProfile = p1 as UserProfile
                viewModel.profile.value = userProfile
                // True when either name is null or blank. For example, a set first name with a
                // blank last name gives true, which AuthCallback kind 1 turns into the
                // profile-creation screen.
                viewModel.profileState.value = UiEvent(
                    userProfile.firstName.isNullOrBlank() || userProfile.lastName.isNullOrBlank()
                )
            }
        }
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
        viewModel.errorEvent.value = UiEvent(throwable)
    }
}
