/*
 * Dispatches on switch: 0 opens the login UI chosen by SheetDefaults.defaultType, and any other
 * value treats the argument as a social login token for the fragment's handleLoginToken. Both
 * login UIs get the default AuthRegistry provider under "provider", use the fragment as their
 * callback, and show under the same tag on the activity's fragment manager. The dialog also
 * receives the default social providers as one comma-joined string, while the bottom sheet gets a
 * linkifyWeb flag instead.
 */
package elratec

import android.os.Bundle
import app.auth2.AuthRegistry
import app.auth4.LoginDialogFragment
import app.click.LoginBottomSheet
import app.ui.dialog.SheetDefaults
import app.ui.dialog.SheetType

/**
 * Login / signup launch handlers for onboarding fragment
 */
class LoginLaunchAction(val fragment: TicketsAccountOnboardingFragment, val switch: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (switch) {
            0 -> run {
                /**
                 * Trigger login / signup
                 */
                val type = SheetDefaults.defaultType
                val fragmentActivity = fragment.requireActivity()
                // Only these two types show anything; any other value of type leaves the screen
                // unchanged.
                when (type) {
                    SheetType.DIALOG -> {
                        val defProvider = AuthRegistry.getDefaultProvider()
                        val providers = AuthRegistry.defaultSocialProviders
                        val loginDialog = LoginDialogFragment()
                        loginDialog.callbacks = fragment
                        val bundle = Bundle()
                        bundle.putSerializable("provider", defProvider)
                        bundle.putString("socialProviders", providers.joinToString(","))
                        loginDialog.arguments = bundle
                        loginDialog.show(fragmentActivity.supportFragmentManager, "LOGIN_FRAGMENT_TAG")
                    }
                    SheetType.BOTTOM_SHEET -> {
                        val defProvider = AuthRegistry.getDefaultProvider()

                        val bottomSheet = LoginBottomSheet()
                        bottomSheet.arguments = Bundle()
                        // arguments was just set to a new Bundle, so these safe calls write into
                        // that Bundle.
                        bottomSheet.arguments?.putSerializable("provider", defProvider)
                        bottomSheet.arguments?.putSerializable("linkifyWeb", true)
                        bottomSheet.loginCallback = fragment
                        bottomSheet.show(fragmentActivity.supportFragmentManager, "LOGIN_FRAGMENT_TAG")
                    }
                }
            }
            else -> run {
                /*
                 * social login token callback
                 */
                val socialKey = arg as String
                // The cast above throws if the argument is not a String, null included.
                fragment.handleLoginToken(socialKey)
            }
        }
    }
}
