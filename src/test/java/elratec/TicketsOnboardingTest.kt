/*
 * Signs the account service out and opens the Tickets tab in the host activity. It then taps the
 * my-tickets button and checks that the onboarding pages appear.
 */
package elratec

import android.view.View
import ralberel.TICKETS_HOST
import ralberel.openTicketsTab
import app.fixtures.waitFor
import androidx.test.core.app.ActivityScenario
import appconfig.AppConfig
import com.cysanix.hampshire.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed out, the Tickets tab's "my tickets" opens the ticket-account onboarding. */
@RunWith(RobolectricTestRunner::class)
class TicketsOnboardingTest {

    @Test
    fun signedOutMyTicketsOpensTheOnboarding() {
        // Logout comes before the launch, so the screen already renders in the signed-out state.
        AppConfig.getService().logout()
        ActivityScenario.launch(TICKETS_HOST).onActivity { activity ->
            openTicketsTab(activity)
            activity.findViewById<View>(R.id.elratec_tickets_landing_ticket_button).performClick()
            // The button must be shown, not only inflated; == true treats a missing view (null) as
            // not yet shown.
            waitFor { activity.findViewById<View>(R.id.tickets_onboarding_1_button)?.isShown == true }
            assertTrue(activity.findViewById<View>(R.id.tickets_onboarding_viewpager).isShown)
        }
    }
}
