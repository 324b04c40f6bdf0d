/*
 * Handles taps on the tickets landing buttons and chooses the action from the id given when the
 * listener is created. Results go back through the fragment's view model: the login state and the
 * SSO URL are set on it. The Rx subscriptions are added to its disposables, so they end with the
 * view model.
 */
package app.tickets2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.clientconfig.TicketingSdk
import logging.Logger
import app.profile.ProfileModule
import eventbus.EventBusProvider
import app.shop.links.ShopLinkEvent
import app.shop.links.ShopLinkInfo
import app.sso.SsoUrlProvider
import com.cysanix.hampshire.R
import io.reactivex.rxkotlin.subscribeBy
import ticketing.ui.TicketingFragment

class TicketsClickListener(val fragment: TicketsLandingFragment,
                           private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val viewModel = fragment.ticketsLandingViewModel
                // A profile load error becomes false, so the result reports a login state instead
                // of failing.
                ProfileModule.profileRepository
                        .getProfile()
                        .map { true }
                        .onErrorReturn { false }
                        .subscribeOn(viewModel.io)
                        .observeOn(viewModel.mainThread)
                        .subscribeBy(onError = Logger::e, onSuccess = { loggedIn -> viewModel.setLoggedIn(loggedIn as Boolean) })
                        .let(viewModel.disposables::add)
            }
            // Does nothing unless the parent fragment is a TicketingFragment.
            1 -> {
                (fragment.parentFragment as? TicketingFragment)?.navigateStart()
            }
            2 -> {
                TicketingSdk.sendTrackingEvent("Book Tickets", "Button Pressed", "Buy Online")
                EventBusProvider.getEventBus().eventSubject.onNext(ShopLinkEvent(ShopLinkInfo(title = "Tickets Online Store", screenName = "Tickets - Home") to TicketingSdk.buyUrl))
                val viewModel = fragment.ticketsLandingViewModel
                // The fragment observes ssoUrl and opens each posted URL; postValue lets the value
                // arrive from any thread.
                SsoUrlProvider.get()
                        .ssoUrl
                        .subscribe({ url -> viewModel.ssoUrl.postValue(url) }, { error -> Logger.e(error) })
                        .let(viewModel.disposables::add)
            }
            else -> {
                TicketingSdk.sendTrackingEvent("Book Tickets", "Button Pressed", "Call To Buy")
                // ACTION_DIAL only fills in the number in a dialer; the user still has to place
                // the call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${TicketingSdk.phoneNumber}")
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.tickets_landing_buy_call_chooser)))
            }
        }
    }
}
