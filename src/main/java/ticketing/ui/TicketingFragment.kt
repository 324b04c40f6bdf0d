/*
 * Hosts the ticketing flow in a single child container and picks the next screen from the login
 * state, stored preferences and TicketingSdk flags. The choice is between landing, onboarding,
 * email verification, and the tickets pager or wallet. When the view is created, the fragment
 * either shows the landing screen or calls navigateStart(true). navigateStart either shows a
 * screen or launches TicketingAuthActivity for a result, and onActivityResult continues the flow
 * from that result. Every screen goes through showFragment, which pushes it onto screenStack, so
 * currentFragment is the most recently shown screen.
 */
package ticketing.ui

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cysanix.hampshire.R
import com.cysanix.ticketing.ui.auth.TicketingAuthActivity
import app.auth.EmailVerifyFragment
import app.tickets2.TicketsLandingFragment
import elratec.TicketsAccountOnboardingFragment
import ralberel.TicketsPagerFragment
import ralberel.TicketsWalletFragment
import appconfig.AppConfig
import auth.ui.ProfileFlowEvent
import onboarding.checkOnboardingCompleted
import app.clientconfig.TicketingSdk
import app.serial.lambdas.TicketingMenuFragment
import java.util.Stack

/**
 * Shows ticketing screens in the elratec_ticketing child container and records each shown
 * fragment in screenStack.
 */
class TicketingFragment : Fragment(), TicketingNavigator {
    /**
     * onDestroyView clears this map, so its entries do not outlive the fragment's view.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Every showFragment call pushes onto this stack, including screens that are kept off the
     * child back stack.
     */
    internal val screenStack = Stack<Fragment>()

    /**
     * This is null until the first screen has been shown.
     */
    val currentFragment: Fragment?
        get() = if (!screenStack.empty()) screenStack.peek() else null


    init {
        // Registration happens at construction, before any view exists, and a later instance
        // overwrites the reference.
        TicketingSdk.ticketingFragment = this
    }

    companion object {
        /**
         * These two request codes tell the two activity results apart in onActivityResult.
         */
        const val REQUEST_CODE_VERIFY_ACCOUNT = 22920
        const val REQUEST_CODE_TICKETING_LOGIN = 22921
        /**
         * This key is read from TicketingSdk.preferences in navigateStart.
         */
        const val SEEN_ONBOARDING = "seenOnboarding"

        // True only once the logged-in state has been emitted and is true.
        fun isSigningIn() = AppConfig.getService().loggedIn.hasValue() &&
                AppConfig.getService().loggedIn.value == true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only OK and CANCELED results are handled; any other result code does nothing.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    REQUEST_CODE_TICKETING_LOGIN -> {
                        // Only an explicit false goes back to landing; a loggedIn value that has
                        // not been emitted yet (null) falls through to the token check.
                        if (AppConfig.getService().loggedIn.value == false) {
                            showLanding()
                        } else {
                            val tokenResponse = AppConfig.getService().tokenStorage.load()

                            // A missing token or an unverified email both lead to verification.
                            // EmailVerifyFragment is kept off the back stack, so pressing back
                            // does not return to it.
                            if (tokenResponse?.isEmailVerified() == true) {
                                showFragment(createEntryFragment())
                            } else {
                                AppConfig.getService().handleUnverifiedEmail()
                                showFragment(EmailVerifyFragment(), addToStack = false)
                            }
                        }

                    }
                    REQUEST_CODE_VERIFY_ACCOUNT -> {
                        // This removes the top entry of the child back stack before the onboarding
                        // check runs.
                        childFragmentManager.popBackStack()
                        checkOnboardingCompleted()
                    }
                }
            }
            RESULT_CANCELED -> {
                // A cancelled flow restarts navigation from the current login state. For example,
                // if loggedIn is true, continueSigningIn is true and the entry fragment is shown;
                // otherwise the later isSigningIn checks also fail and onboarding is shown.
                navigateStart(isSigningIn())
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ticketing, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenName = getString(R.string.ticketing_title)
        TicketingSdk.sendScreenView(screenName, requireActivity())

        // With skipLandingFragment set, the landing screen is skipped and navigation goes straight
        // to the entry fragment.
        if (TicketingSdk.skipLandingFragment) {
            navigateStart(true)
        } else {
            showLanding()
        }
    }

    fun showFragment(fragment: Fragment, addToStack: Boolean = true) {
        // The push happens even when addToStack is false, so screenStack can hold more entries
        // than the child back stack.
        screenStack.push(fragment)
        childFragmentManager
                .beginTransaction()
                .run {
                    // The back-stack name and the fragment tag are both the class's simple name,
                    // so two instances of the same class share a tag.
                    if (addToStack) addToBackStack(fragment::class.java.simpleName)

                    replace(R.id.elratec_ticketing, fragment, fragment::class.java.simpleName)

                }
                .commit()
    }

    fun showLanding() = showFragment(TicketsLandingFragment())

    /**
     * The branches are checked in order, and the first one that matches wins.
     */
    override fun navigateStart(continueSigningIn: Boolean) {
        when {
            continueSigningIn -> {
                showFragment(createEntryFragment())
            }
            isSigningIn() -> {
                // The user is signed in but was not told to continue, so the auth activity checks
                // whether the profile is complete. Its result returns under
                // REQUEST_CODE_TICKETING_LOGIN.
                val signInIntent = Intent(context, TicketingAuthActivity::class.java)
                signInIntent.putExtra(
                    "AuthFlow",
                    ProfileFlowEvent.CHECK_PROFILE_COMPLETION
                )
                startActivityForResult(signInIntent, REQUEST_CODE_TICKETING_LOGIN)
            }
            TicketingSdk.preferences.getBoolean(SEEN_ONBOARDING, false) && isSigningIn() -> {
                showFragment(createEntryFragment())
            }
            else -> {
                // AlreadyLoggedIn is true only when loggedIn is exactly true; a null or false
                // value both give false. The onboarding screen is kept off the back stack.
                val bundle = Bundle().apply {
                    putBoolean(
                        "AlreadyLoggedIn",
                        AppConfig.getService().loggedIn.value == true
                    )
                }
                showFragment(TicketsAccountOnboardingFragment().apply {
                    arguments = bundle
                }, addToStack = false)
            }
        }
    }

    /**
     * supportMemberships picks the pager, which opens at position 0; otherwise the wallet, whose
     * menu action opens the tickets menu.
     */
    private fun createEntryFragment(): Fragment {
        return if (TicketingSdk.supportMemberships) {
            TicketsPagerFragment().apply {
                arguments = Bundle().apply { putInt("SELECTED_POSITION_KEY", 0) }
                // Null handlers mean a ticket or membership tap does nothing here; only the menu
                // actions navigate.
                onTicketClick = null
                // These lambdas capture this fragment and push a new menu screen through
                // showFragment, adding it to the back stack.
                onTicketMenuAction = { showFragment(TicketingMenuFragment()) }
                onMembershipClick = null
                onMembershipMenuAction = { showFragment(TicketingMenuFragment()) }
            }
        } else {
            TicketsWalletFragment().apply {
                onItemClick = null
                onMenuAction = {
                    showFragment(TicketingMenuFragment())
                }
            }
        }
    }
}
