/*
 * Builds the tickets host activity, signs into the wallet and opens the tickets menu, then checks
 * that three rows are shown. Help must start a VIEW intent at the configured help URL. Log out
 * opens an alert whose positive button is pressed. The test then waits for the shared login state
 * to read false.
 */
package app.serial.lambdas

import android.content.DialogInterface
import org.junit.ClassRule
import app.fixtures.StubServerRule
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import appconfig.AppConfig
import com.cysanix.hampshire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ralberel.TICKETS_HOST
import ralberel.openTicketsMenu
import ralberel.signInToWallet
import app.fixtures.waitFor

/** The wallet's "My account" item opens the tickets menu: its account rows, help (the help page) and log out. */
@RunWith(RobolectricTestRunner::class)
class TicketingMenuTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun menuOpensHelpAndLogsOut() {
        val activity = Robolectric.buildActivity(TICKETS_HOST).setup().get()
        signInToWallet(activity)
        openTicketsMenu(activity)
        assertTrue(listOf(R.id.ticketing_menu_add_account, R.id.ticketing_menu_linked_accounts, R.id.ticketing_menu_help)
            .all { activity.findViewById<View>(it).isShown })

        activity.findViewById<View>(R.id.ticketing_menu_help).performClick()
        // nextStartedActivity takes the recorded intent off the queue, so it is read once, right
        // after the click.
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals(activity.getString(R.string.ticketing_menu_help_url), help.dataString)

        activity.findViewById<View>(R.id.ticketing_menu_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // waitFor retries until loggedIn is exactly false; a null value does not match.
        waitFor { AppConfig.getService().loggedIn.value == false }
    }
}
