/*
 * Handles four LiveData streams of AuthFragment with one function type, picking the branch by the
 * kind index fixed at construction. Kinds 0 and 2 choose between showing the opt-in screen and
 * finishing the flow; kind 1 either opens profile creation or starts sign-in; any other kind
 * handles errors. Each branch casts p1 to the type its stream is expected to carry, so wiring a
 * kind to the wrong stream throws ClassCastException.
 */
package auth.ui

import android.app.Activity
import android.os.Bundle
import appconfig.AppConfig
import app.auth.ui.ElraTecOptInFragment
import com.cysanix.fs.auth.data.ExpiredRefreshTokenException
import com.cysanix.fs.auth.data.InvalidRefreshTokenException
import com.cysanix.fs.auth.data.MalformedRefreshTokenException
import com.cysanix.hampshire.R

// ── LIVEDATA CALLBACKS ─────────────────────────────────────────────────────────

internal class AuthCallback(
    private val fragment: AuthFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // index 0 — signUpState callback
            0 -> {
                // A nullable cast, so null counts as not an app sign-in: only true skips the
                // opt-in. For example, null with analytics enabled shows the opt-in screen.
                val isAppSignIn = p1 as Boolean?
                if (isAppSignIn != true && AppConfig.analyticsEnabled) {
                    fragment.replaceFragment(ElraTecOptInFragment().also {
                        it.arguments = Bundle().apply {
                            putString("client", "INCROWD")
                        }
                    })
                } else {
                    // A host-supplied onComplete takes priority; only when it is null does the
                    // activity get RESULT_OK and finish, and nothing happens if the fragment has
                    // no activity.
                    fragment.onComplete?.invoke() ?: run {
                        fragment.activity?.setResult(Activity.RESULT_OK)
                        fragment.activity?.finish()
                    }
                }
            }

            // index 1 — profileState callback
            1 -> {
                // A non-null cast, so a null value throws. ProfileCallback posts true when the
                // first or last name is blank, which opens profile creation here.
                val isBlankUserDetails = p1 as Boolean
                if (isBlankUserDetails) {
                    fragment.showLoading()
                } else {
                    fragment.authViewModel.signIn(
                        fragment.getString(R.string.elratec_incrowd_client_id),
                        fragment.getString(R.string.elratec_client_id),
                    )
                }
            }

            // index 2 — completionEvent callback
            2 -> {
                val completionClient = p1 as String?
                if (completionClient == "INCROWD" && AppConfig.analyticsEnabled) {
                    fragment.replaceFragment(ElraTecOptInFragment().also {
                        it.arguments = Bundle().apply {
                            putString("client", fragment.getString(R.string.elratec_client_id))
                        }
                    })
                } else {
                    fragment.onComplete?.invoke() ?: run {
                        fragment.activity?.setResult(Activity.RESULT_OK)
                        fragment.activity?.finish()
                    }
                }
            }

            // index 3 — errorEvent callback
            else -> {
                // Every kind other than 0, 1 and 2 lands here, not just 3.
                val e = p1 as Throwable
                // Refresh-token failures send the user back to the sign-in screen. Any other error
                // goes to onReauthRequired, and nothing happens if it is null.
                if (e is MalformedRefreshTokenException ||
                    e is ExpiredRefreshTokenException ||
                    e is InvalidRefreshTokenException
                ) {
                    fragment.showMessage(null)
                } else {
                    fragment.onReauthRequired?.invoke()
                }
            }
        }
    }
}
