/*
 * Hosts the authentication screens as child fragments in one container, switching among sign-in,
 * registration, profile creation, address and forgot-password screens. The host builds it through
 * newInstance. onCreate obtains the AuthViewModel, and onViewCreated wires its four streams to
 * AuthCallback before picking the first screen from the flow argument. Every screen change goes
 * through replaceFragment, which records the shown class name so hasProfile can tell when a
 * forgot-password screen is up.
 */
package auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.profile.ProfileModule
import app.events.UiEventObserver
import app.profile.CreateProfileAddressFragment
import app.profile.CreateProfileFragment
import app.forgotpassword.ForgotPasswordFragment
import app.forgotpassword.ForgotPasswordSuccessFragment
import app.signin.SignInFragment
import auth.ui2.RegisterAccountFragment
import com.cysanix.fs.auth.ui.AuthNavigation
import com.cysanix.hampshire.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthFragment : Fragment(), ProfileView, AuthNavigation {

    enum class AuthFlow {
        SIGN_IN_SHORT,

        SIGN_IN_FULL,

        SIGN_UP_SHORT,

        SIGN_UP_FULL,

        CHECK_PROFILE_COMPLETION,

        INCOMPLETE_PROFILE,
    }

    /**
     * Assigned in onViewCreated and read by showLoading and hideLoading, so calling those earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var authFlow: AuthFlow

    lateinit var authViewModel: AuthViewModel

    /**
     * These callbacks are not stored in the arguments, so a fragment re-created by the system has
     * them null, and AuthCallback then finishes the activity itself.
     */
    var onComplete: (() -> Unit)? = null
    var onReauthRequired: (() -> Unit)? = null

    /**
     * Holds the class name of the requested child screen; after re-creation it is read back from
     * the container.
     */
    var currentFragmentClass: String? = null

    companion object {
        const val NO_REQUEST = 0

        /** The host's entry: the flow goes in the arguments; the callbacks stay on the instance. */
        @JvmStatic
        fun newInstance(flow: ProfileFlowEvent, onComplete: (() -> Unit)?, onReauthRequired: (() -> Unit)?): AuthFragment =
            AuthFragment().also {
                // valueOf needs every ProfileFlowEvent name to match an AuthFlow constant;
                // otherwise it throws IllegalArgumentException.
                it.arguments = Bundle().apply { putSerializable("AUTH_FLOW_EXTRA", AuthFlow.valueOf(flow.name)) }
                it.onComplete = onComplete
                it.onReauthRequired = onReauthRequired
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, so it survives configuration changes; the
        // factory supplies the repository plus the io and main-thread schedulers.
        authViewModel = ViewModelProviders.of(
            this,
            ProfileViewModelFactory(
                ProfileModule.profileRepository,
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
            ),
        ).get(AuthViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_elratec_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // profileState and errorEvent carry UiEvent values, so they go through UiEventObserver;
        // signUpState and completionEvent are observed directly.
        authViewModel.profileState.observe(viewLifecycleOwner, UiEventObserver(AuthCallback(this, 1)))
        authViewModel.signUpState.observe(viewLifecycleOwner, AuthCallback(this, 0))
        authViewModel.completionEvent.observe(viewLifecycleOwner, AuthCallback(this, 2))
        authViewModel.errorEvent.observe(viewLifecycleOwner, UiEventObserver(AuthCallback(this, 3)))

        // A non-null cast: the fragment must have been built by newInstance, or this throws.
        authFlow = arguments?.getSerializable("AUTH_FLOW_EXTRA") as AuthFlow

        // Only a first creation chooses a screen. On re-creation the child manager has already
        // restored the last child, so replacing it again is skipped.
        if (savedInstanceState == null) when(authFlow) {
            AuthFlow.SIGN_IN_SHORT,
            AuthFlow.SIGN_IN_FULL -> {
                showMessage(null)
            }

            AuthFlow.SIGN_UP_SHORT,
            AuthFlow.SIGN_UP_FULL -> {
                hideLoading()
            }

            AuthFlow.INCOMPLETE_PROFILE -> {
                showLoading()
            }

            AuthFlow.CHECK_PROFILE_COMPLETION -> {
                authViewModel.loadProfile()
            }
        } else currentFragmentClass = childFragmentManager.findFragmentById(R.id.auth_fragment)?.javaClass?.name
    }

    override fun showLoading() {
        // The full variant applies only to SIGN_UP_FULL and SIGN_IN_FULL. For example,
        // INCOMPLETE_PROFILE passes false.
        val isFullProfile = authFlow == AuthFlow.SIGN_UP_FULL || authFlow == AuthFlow.SIGN_IN_FULL
        replaceFragment(CreateProfileFragment().also {
            it.arguments = Bundle().apply {
                putBoolean("ARG_IS_FULL_PROFILE", isFullProfile)
            }
        })
    }

    override fun hideLoading() {
        val isFullProfile = authFlow == AuthFlow.SIGN_UP_FULL || authFlow == AuthFlow.SIGN_IN_FULL
        replaceFragment(RegisterAccountFragment().also {
            it.arguments = Bundle().apply {
                putBoolean("ARG_IS_FULL_PROFILE", isFullProfile)
            }
        })
    }

    override fun showError(email: String?) {
        replaceFragment(ForgotPasswordSuccessFragment().also {
            it.arguments = Bundle().apply {
                putString("EXTRA_EMAIL", email)
            }
        })
    }

    /**
     * While a forgot-password screen is showing, this switches back to sign-in and returns true;
     * otherwise it changes nothing and returns false.
     */
    override fun hasProfile(): Boolean {
        return if (currentFragmentClass == ForgotPasswordFragment::class.java.name ||
            currentFragmentClass == ForgotPasswordSuccessFragment::class.java.name
        ) {
            showMessage(null)
            true
        } else {
            false
        }
    }

    override fun showMessage(email: String?) {
        replaceFragment(SignInFragment().also {
            it.arguments = Bundle().apply {
                // With a null email the bundle stays empty, so the sign-in screen receives no
                // EMAIL_EXTRA key.
                email?.let {
                    putString("EMAIL_EXTRA", email)
                }
            }
        })
    }

    override fun showLogin(email: String?) = showMessage(email)

    override fun onSignedIn() {
        replaceFragment(CreateProfileAddressFragment())
    }

    override fun onProfileIncomplete() {
        replaceFragment(ForgotPasswordFragment().also {
            // No reset-complete callback is set on this screen.
            it.onResetComplete = null
        })
    }

    fun replaceFragment(fragment: Fragment) {
        // The name is recorded before the commit, which runs asynchronously, so it reflects the
        // requested screen even before that screen is attached. Without addToBackStack, screens
        // replace each other rather than stacking.
        currentFragmentClass = fragment::class.java.name
        childFragmentManager.beginTransaction()
            .replace(R.id.auth_fragment, fragment)
            .commit()
    }
}
