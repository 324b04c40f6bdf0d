/*
 * Applies one state of the account-link dialog to its input field, chosen by index. Index 0 sends
 * a success tracking event and locks the field. Index 1 only unlocks the field. Any other index
 * sends a failure event, unlocks the field, shows the link error and starts a four-second
 * main-thread timer whose tick goes to AccountErrorCallback.
 */
package ralberel

import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.cysanix.hampshire.R
import app.ui.TaskDispatcher
import app.clientconfig.TicketingSdk
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class FindAccountStateAction(private
val fragment: FindTicketsAccountFragment,
                             val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                TicketingSdk.sendTrackingEvent("ticket_account_link",
                    "account_verification", "success")
                // requireView throws if the fragment has no view yet, and the !! throws if the
                // layout lacks the account field.
                fragment.requireView().findViewById<TextInputEditText>(R.id.tickets_find_my_tickets_account)!!.isEnabled = false
            }
            1 -> fragment.requireView().findViewById<TextInputEditText>(R.id.tickets_find_my_tickets_account)!!.isEnabled = true
            else -> {
                TicketingSdk.sendTrackingEvent("ticket_account_link",
                    "account_verification", "failure")
                fragment.requireView().findViewById<TextInputEditText>(R.id.tickets_find_my_tickets_account)!!.isEnabled = true
                fragment.requireView().findViewById<TextView>(R.id.tickets_find_my_tickets_account_error)
                    ?.text = fragment.getString(R.string.tickets_find_my_tickets_account_link_error)
                Observable.timer(4, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AccountErrorCallback(fragment, 1), TaskDispatcher(14))
            }
        }
    }
}
