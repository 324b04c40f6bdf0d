package app.tickets

import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import org.robolectric.RobolectricTestRunner
import com.cysanix.hampshire.R
import ralberel.TICKETS_HOST
import ralberel.openTicketsTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** J39: the Tickets tab shows the landing screen; its buy-by-phone button offers to dial the box office. */
@RunWith(RobolectricTestRunner::class)
class TicketsTabTest {

    @Test
    fun ticketsTabShowsTheLandingAndDialsTheBoxOffice() {
        ActivityScenario.launch(TICKETS_HOST).onActivity { activity ->
            openTicketsTab(activity)
            activity.findViewById<View>(R.id.tickets_landing_ticket_buy_phone).performClick()

            val chooser = shadowOf(activity).nextStartedActivity
            val dial = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:" + activity.getString(R.string.tickets_phone_number), dial.dataString)
        }
    }
}
