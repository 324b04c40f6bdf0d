/*
 * Cancels the ticketing auth screen by reporting RESULT_CANCELED to the caller, then closing the
 * activity.
 */
package app.ticketing

import android.app.Activity
import com.cysanix.ticketing.ui.auth.TicketingAuthActivity

class UserAuthErrorAction(private val receiver: TicketingAuthActivity) : () -> Unit {
    override fun invoke() {
        // Set before finish() so the caller receives the result.
        receiver.setResult(Activity.RESULT_CANCELED)
        receiver.finish()
    }
}
