/*
 * Ticketing account onboarding screen: it hosts a non-swipeable pager, acts as the SDK's login
 * listener while attached, and turns social login tokens into ElraTec tokens. A token reaching
 * handleLoginToken either opens a link dialog, is exchanged at once through requestElraTecToken,
 * or, for ElraTec users, sends the ticketing fragment back to its start. The exchange runs on the
 * io scheduler and reports on the main thread to two ElraTecLinkConsumer instances. It is held in
 * disposables so onDestroy can cancel it. startAuthFlow instead hands authentication to
 * TicketingAuthActivity through the parent TicketingFragment.
 */
package elratec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth2.AuthRegistry
import app.click.ClickHandler
import app.clientconfig.TicketingSdk
import app.cricket.fixtures.ViewPagerPageChangeListener
import app.garremex.TabPagerAdapter
import app.ui.dialog.LoginListener
import app.ui.profile.DialogClickAction
import app.ui.profile.GenderPickerClickListener
import androidx.appcompat.app.AlertDialog
import auth.ui.ProfileFlowEvent
import common.MissingFieldThrower
import com.incrowd.icutils.utils.NoSwipeViewPager
import com.cysanix.hampshire.R
import com.cysanix.ticketing.ui.auth.TicketingAuthActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import streaming.StreamProvider
import ticketing.ui.TicketingFragment
import ticketing.wallet.DismissClickListener
import io.reactivex.schedulers.Schedulers

class TicketsAccountOnboardingFragment : Fragment(), LoginListener {
    /**
     * Set from the AlreadyLoggedIn argument in onCreate; stays false when that argument is absent.
     */
    @JvmField var alreadyLoggedIn = false
    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    @JvmField var pagerAdapter: TabPagerAdapter? = null
    /**
     * Holds token requests; after dispose in onDestroy, anything added later is disposed
     * immediately too.
     */
    @JvmField val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cleared in onDetach, so the SDK only points at this fragment while it is attached.
        TicketingSdk.loginListener = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments?.containsKey("AlreadyLoggedIn") == true) {
            alreadyLoggedIn = arguments?.getBoolean("AlreadyLoggedIn", false) ?: false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tickets_account_onboarding, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here cancels any ElraTec token request still in flight when the fragment is
        // destroyed.
        disposables.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        TicketingSdk.loginListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = TabPagerAdapter(this)

        // Each call looks the pager up again, and the safe calls skip that step if the layout has
        // no such view.
        requireView().findViewById<NoSwipeViewPager>(R.id.tickets_onboarding_viewpager)?.setSwipePagingEnabled(false)
        requireView().findViewById<NoSwipeViewPager>(R.id.tickets_onboarding_viewpager)?.adapter = pagerAdapter
        requireView().findViewById<NoSwipeViewPager>(R.id.tickets_onboarding_viewpager)?.addOnPageChangeListener(ViewPagerPageChangeListener(this, 1))

        // Runs b_2(this, 11) through the pager's message queue after a 100 ms delay.
        requireView().findViewById<NoSwipeViewPager>(R.id.tickets_onboarding_viewpager)?.postDelayed(androidx.activity.b_2(this, 11), 100L)
    }

    /** A view of this screen's layout, or null when the view is gone. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Does nothing unless the parent is a TicketingFragment. true asks for the short sign-in flow
     * and false for the full sign-up. Because the parent starts the activity, the result for
     * request code 22920 arrives in the parent's onActivityResult, not here.
     */
    fun startAuthFlow(forLogin: Boolean) {
        (parentFragment as? TicketingFragment)?.let {
            val intent = Intent(it.context, TicketingAuthActivity::class.java)
            if (forLogin) {
                intent.putExtra("AuthFlow", ProfileFlowEvent.SIGN_IN_SHORT)
            } else {
                intent.putExtra("AuthFlow", ProfileFlowEvent.SIGN_UP_FULL)
            }

            it.startActivityForResult(intent, 22920)
        }
    }

    fun requestElraTecToken(token: String) {
        // The provider follows TicketingSdk.authProvider, and a missing last username or provider
        // name is sent as an empty string.
        val provider = AuthRegistry.getProvider(TicketingSdk.authProvider)
        // The first consumer receives the result and the second any error, both on the main
        // thread.
        disposables.add(provider
            .getElraTecToken(token, AuthRegistry.lastUsername ?: "", AuthRegistry.lastProviderName ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ElraTecLinkConsumer(this, 0), ElraTecLinkConsumer(this, 1)))
    }

    /*
     * social login token callback
     */
    override fun handleLoginToken(token: String) {
        /*
         * link dialog (only show for non-ElraTec user)
         */
        if (TicketingSdk.authProvider != StreamProvider.ELRATEC) {
            // Non-ElraTec users get a link dialog when the SDK flag is set; otherwise the token
            // is exchanged at once.
            if (TicketingSdk.showGDPRLinkPopup) {
                val context = requireContext()
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.elratec_link_dialog_title)
                builder.setMessage(R.string.elratec_link_dialog_message)
                // Not cancelable, so the dialog only closes through its buttons.
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.elratec_link_dialog_confirm, DialogClickAction(this, token, 1))
                builder.setNegativeButton(R.string.elratec_link_dialog_cancel, GenderPickerClickListener(this, 2))
                val termsListener = DismissClickListener(4)
                builder.setNeutralButton(R.string.elratec_link_dialog_terms, termsListener)

                val dialog = builder.show()
                // getButton needs the shown dialog, hence after show. Replacing the listener makes
                // terms run ClickHandler(this, 16) and keeps the dialog open, unlike the other
                // buttons.
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(ClickHandler(this, 16))
            } else {
                requestElraTecToken(token)
            }
        }
        /*
         * ElraTec users need no linking
         */
        else if (isAdded) {
            // Does nothing when the SDK holds no ticketing fragment.
            TicketingSdk.ticketingFragment?.navigateStart()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
