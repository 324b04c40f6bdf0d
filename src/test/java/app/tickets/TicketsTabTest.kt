package app.tickets

import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import appconfig.AppConfig
import org.robolectric.RobolectricTestRunner
import com.cysanix.hampshire.R
import ralberel.TICKETS_HOST
import ralberel.openTicketsTab
import app.fixtures.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The Tickets tab shows the landing screen without a feedback button (the SDK's default); buy by phone offers to dial the box
 * office, and buy online, signed out, opens the shop's buy page.
 */
@RunWith(RobolectricTestRunner::class)
class TicketsTabTest {

    @Test
    fun ticketsTabDialsTheBoxOfficeAndOpensTheShop() {
        AppConfig.getService().logout()
        ActivityScenario.launch(TICKETS_HOST).onActivity { activity ->
            openTicketsTab(activity)
            assertFalse(activity.findViewById<View>(R.id.elratec_tickets_landing_feedback_button).isShown)
            activity.findViewById<View>(R.id.tickets_landing_ticket_buy_phone).performClick()

            val chooser = shadowOf(activity).nextStartedActivity
            val dial = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:+441632960000", dial.dataString)

            activity.findViewById<View>(R.id.tickets_landing_ticket_buy_online).performClick()
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            val shop = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, shop.action)
            assertEquals("http://127.0.0.1:8765/tickets/buy", shop.dataString)
        }
    }
}
