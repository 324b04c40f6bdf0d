/*
 * Launches a ticket page, taps add-to-calendar and takes the insert intent carried in the started
 * intent's EXTRA_INTENT extra. The insert must target the calendar events URI, with the match name
 * as its title. It must also have a positive begin time eight hours before its end time.
 */
package app.tickets

import android.content.Intent
import org.junit.ClassRule
import app.fixtures.StubServerRule
import android.provider.CalendarContract
import android.view.View
import androidx.test.core.app.ActivityScenario
import org.robolectric.RobolectricTestRunner
import com.cysanix.hampshire.R
import com.cysanix.ticketing.ui.ticket.TicketActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ralberel.ticketIntent
import app.fixtures.waitFor

/** "Add to calendar" offers the calendar an event with the match's name and times. */
@RunWith(RobolectricTestRunner::class)
class AddToCalendarTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun addToCalendarInsertsTheEvent() {
        ActivityScenario.launch<TicketActivity>(ticketIntent("Solent Seahawks v Weald Kestrels")).onActivity { activity ->
            waitFor { activity.findViewById<View>(R.id.ticket_add_to_calendar) != null }
            activity.findViewById<View>(R.id.ticket_add_to_calendar).performClick()

            // The started intent wraps the event; the insert intent itself is in its EXTRA_INTENT
            // extra.
            val insert = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_INSERT, insert.action)
            assertEquals(CalendarContract.Events.CONTENT_URI, insert.data)
            assertEquals("Solent Seahawks v Weald Kestrels", insert.getStringExtra(CalendarContract.Events.TITLE))
            val begin = insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)
            val end = insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
            // 8 * 3600_000L is 28,800,000 ms, eight hours. A missing extra reads as 0, so begin >
            // 0 also fails when the begin time is absent.
            assertTrue(begin > 0 && end - begin == 8 * 3600_000L)
        }
    }
}
