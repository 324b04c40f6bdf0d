package app.auth

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.clientconfig.TicketingSdk
import app.events.UiEventObserver
import app.profile.ViewModelFactory
import appconfig.AppConfig
import com.cysanix.hampshire.R
import elratec.TicketsAccountOnboardingFragment
import ticketing.ui.TicketingFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EmailVerifyFragment : Fragment() {
  lateinit var viewModel: AuthViewModel

  companion object {
    /** Read by the decompiled listeners of this screen; it carries no state. */
    const val defaultIndex = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Sent from onCreate, so it is reported once per fragment instance, not on every return to the
    // screen.
    TicketingSdk.sendScreenView("ElraTec Email Verification", requireActivity())
    viewModel = ViewModelProviders.of(this, ViewModelFactory(
      AppConfig.getService(),
      Schedulers.io(),
      AndroidSchedulers.mainThread())
    ).get(AuthViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_tickets_verify_email, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.state.observe(viewLifecycleOwner, UiEventObserver { actionState ->
      when (actionState) {
        LoadState.LOADING -> {
          // Only completion navigates; every other state is ignored here.
          // The tickets home (the entry screen) of the hosting tickets tab.
          (parentFragment as? TicketingFragment)?.navigateStart(true)
        }
        else -> {
          // Don't care about this for verification
        }
      }
    })

    // Safe calls mean a layout without one of these views simply gets no listener instead of
    // crashing.
    view.findViewById<AppCompatButton>(R.id.tickets_verify_email_open_mail_button)?.setOnClickListener {
      val emailAppIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      try {
        startActivity(emailAppIntent)
      } catch (e: ActivityNotFoundException) {
        // No mail app is installed; the button does nothing.
      }
    }

    view.findViewById<TextView>(R.id.tickets_verify_email_already_linked)?.setOnClickListener {
      // The account onboarding in its auto-link mode (already signed in).
      (parentFragment as? TicketingFragment)?.showFragment(TicketsAccountOnboardingFragment().apply { arguments = Bundle().apply { putBoolean("AlreadyLoggedIn", true) } })
    }

    view.findViewById<TextView>(R.id.tickets_wallet_verify_email_resend)?.setOnClickListener {
      viewModel.resendVerificationEmail()
    }
  }

  override fun onResume() {
    super.onResume()
    // The results are handed to the view model, which reports them through its state
    viewModel.run {
      // Runs on every resume, e.g. after coming back from the mail app, so a verification
      // completed elsewhere is picked up.
      authRepository.refreshToken()
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(TokenRefreshConsumer(this, 0), TokenRefreshConsumer(this, 1)).also {
          // Held by the view model's disposable, so it follows the view model's lifetime rather
          // than this fragment's.
          disposables.add(it)
        }
    }
  }
}
