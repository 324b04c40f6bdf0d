/*
 * Applies one state of the redeem dialog by index. Index 0 disables the code field and index 1
 * enables it. Any other index enables the field, shows the redeem error, and starts a four-second
 * main-thread timer whose tick goes to RedeemCallback with mode 1.
 */
package ralberel

import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.cysanix.hampshire.R
import app.ui.TaskDispatcher
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class RedeemTicketStateAction(
    private val fragment: RedeemTicketFragment,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // requireView throws once the view is destroyed, and the !! throws if the layout lacks
            // the code field.
            0 -> fragment.requireView().findViewById<TextInputEditText>(R.id.tickets_redeem_ticket)!!
                .isEnabled = false
            1 -> fragment.requireView().findViewById<TextInputEditText>(R.id.tickets_redeem_ticket)!!
                .isEnabled = true
            else -> {
                fragment.requireView().findViewById<TextInputEditText>(R.id.tickets_redeem_ticket)!!
                    .isEnabled = true
                fragment.requireView().findViewById<TextView>(R.id.tickets_redeem_ticket_error)
                    ?.text = fragment.getString(R.string.tickets_redeem_ticket_error)
                Observable.timer(4, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RedeemCallback(fragment, 1),
                        TaskDispatcher(18),
                    )
            }
        }
    }
}
