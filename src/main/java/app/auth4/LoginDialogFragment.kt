/*
 * Shows a full-screen login dialog backed by LoginViewModel. onCreate obtains the view model
 * before any view code reads it. onViewCreated then shows social buttons listed in the
 * "socialProviders" argument, wires clicks (email login through AuthClickListener kind 0, the rest
 * through LoginClickListener kinds 0 to 4) and observes loading, loginError and token. Google
 * sign-in results come back through onActivityResult and go to the default auth provider, and
 * LoginResultHandler writes the outcome to token. onDismiss reads that token to tell a cancelled
 * login apart.
 */
package app.auth4

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import app.auth2.AuthRegistry
import app.ui.dialog.LoginListener
import app.ui3.UiUtils
import auth.social.SocialLoginData
import auth.social.SocialProvider
import auth.token.AuthCredentials
import com.google.android.gms.auth.api.Auth
import com.cysanix.hampshire.R
import com.cysanix.tracker.core.ScreenTracker
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import trackerevents.TrackedScreen

class LoginDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException, and
     * onDismiss and the click listeners rely on it having been set.
     */
    lateinit var viewModel: LoginViewModel

    /**
     * In this fragment it is only checked for non-null, in onDismiss.
     */
    var callbacks: LoginListener? = null

    /**
     * The factory is only created when onCreate first reads value.
     */
    val viewModelFactory = lazy { LoginViewModelFactory() }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Google sign-in result
            655 -> {
                // A null intent ends handling at once. A null result is skipped by the let below.
                val task = Auth.GoogleSignInApi.getSignInResultFromIntent(data ?: return)
                task?.let {
                    if (it.isSuccess) {
                        Logger.debug("Google Sign in Success: ${it.signInAccount?.displayName}")

                        val account = it.signInAccount
                        // Missing account fields become empty strings. The token uses idToken,
                        // then serverAuthCode, then "". The response is cast to AuthCredentials,
                        // and a failed cast reaches onError, where LoginResultHandler kind 0
                        // handles it; success goes to kind 1.
                        viewModel.disposable = AuthRegistry.getProvider(AuthRegistry.defaultProvider).socialLogin(
                            SocialLoginData(
                                account?.id ?: "",
                                account?.givenName ?: "",
                                account?.familyName ?: "",
                                SocialProvider.GOOGLE,
                                account?.email ?: "",
                                account?.idToken ?: account?.serverAuthCode ?: ""
                            )
                        ).map { response -> response as AuthCredentials }
                            .subscribeOn(viewModel.subscribeScheduler)
                            .observeOn(viewModel.observeScheduler)
                            .subscribeBy(
                                onError = LoginResultHandler(viewModel, 0),
                                onSuccess = LoginResultHandler(viewModel, 1)
                            )
                    } else {
                        // When the fragment has no context, the toast is skipped but the error is
                        // still logged.
                        context?.run {
                            UiUtils.showToast(this, getString(R.string.auth_ui_failed_to_login))
                        }
                        Logger.error(Exception())
                    }
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the view model is scoped to this fragment through the factory, it outlives
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory.value).get(LoginViewModel::class.java)

        ScreenTracker(
            requireActivity(),
            lifecycle,
            TrackedScreen(getString(R.string.ic_auth_login_screen_tracking_name))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_ui_layout_login_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // A null token at dismissal counts as a cancelled login, and it is only logged when
        // callbacks is set.
        if (viewModel.token.value == null) {
            callbacks?.let {
                // Login cancelled.
                Logger.debug("Login cancelled")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog's window exists. The window is stretched to the
        // full screen and given a transparent background.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or empty argument yields an empty list. "GOOGLE,FACEBOOK" yields both
        // providers, while a name with a space, such as " FACEBOOK", makes valueOf throw
        // IllegalArgumentException.
        val parsedProviders = arguments?.getString("socialProviders")?.let {
            if (it.isEmpty()) null else it
        }?.let {
            it.split(",")
        }?.map {
            SocialProvider.valueOf(
                it
            )
        }
        val providers = parsedProviders ?: emptyList()

        // These lines only ever set the buttons to VISIBLE; nothing here hides a button.
        if (providers.contains(SocialProvider.GOOGLE)) view.findViewById<ImageButton>(R.id.auth_ui_login_google_button).visibility = View.VISIBLE
        if (providers.contains(SocialProvider.FACEBOOK)) view.findViewById<ImageButton>(R.id.auth_ui_login_facebook_button).visibility = View.VISIBLE
        // The sign-up container is always hidden in this dialog.
        UiUtils.setViewVisible(view.findViewById<LinearLayout>(R.id.signup_container), false)

        // Add click listeners.
        view.findViewById<ImageButton>(R.id.auth_ui_login_facebook_button)?.setOnClickListener(LoginClickListener(this, 0))
        view.findViewById<ImageButton>(R.id.auth_ui_login_google_button)?.setOnClickListener(LoginClickListener(this, 1))
        view.findViewById<ImageView>(R.id.auth_ui_reveal_pw_image_view)?.setOnClickListener(LoginClickListener(this, 2))
        // Unlike the safe-called lookups, this one and the email button's assume the view exists
        // in the layout.
        view.findViewById<TextView>(R.id.auth_ui_forgot_password_text_view).setOnClickListener(LoginClickListener(this, 3))
        view.findViewById<Button>(R.id.auth_ui_login_email_button).setOnClickListener(
            AuthClickListener(0, this, view)
        )
        view.findViewById<Button>(R.id.auth_ui_signup_button)?.setOnClickListener(LoginClickListener(this, 4))

        // Observe view model.
        viewModel.loading.observe(viewLifecycleOwner, LoginObserver(this, 1))
        viewModel.loginError.observe(viewLifecycleOwner, LoginObserver(this, 2))
        viewModel.token.observe(viewLifecycleOwner, LoginObserver(this, 0))
    }
}
