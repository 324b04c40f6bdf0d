package ticketing.wallet

import android.content.DialogInterface
import org.junit.ClassRule
import app.fixtures.StubServerRule
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.hampshire.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ralberel.TICKETS_HOST
import ralberel.openTicketsMenu
import ralberel.signInToWallet
import app.fixtures.shownTexts
import app.fixtures.waitFor

/** The tickets menu's linked accounts: a name given to an account shows on its row; an unlinked account goes. */
@RunWith(RobolectricTestRunner::class)
class LinkedAccountsTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun aliasShowsAndUnlinkRemovesTheAccount() {
        val activity = Robolectric.buildActivity(TICKETS_HOST).setup().get()
        signInToWallet(activity)
        openTicketsMenu(activity)
        activity.findViewById<View>(R.id.ticketing_menu_linked_accounts).performClick()
        // Both are lambdas so that each call looks the views up afresh, since the recycler can
        // rebind or replace rows between steps; partner scans only the rows currently attached.
        val list = { activity.findViewById<RecyclerView>(R.id.tickets_wallet_my_account_recycler) }
        val partner = { list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "partner@example.com" in shownTexts(it) } } }
        waitFor { partner() != null }
        partner()!!.findViewById<View>(R.id.tickets_wallet_my_account_expand).performClick() // its accounts, shown

        partner()!!.findViewById<View>(R.id.tickets_wallet_my_account_specific_email_edit).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.tickets_wallet_set_alias).setText("Sam")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { partner()?.let { "Sam" in shownTexts(it) } == true }

        partner()!!.findViewById<View>(R.id.tickets_wallet_my_account_specific_email_unlink).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { partner() == null && "test@example.com" in shownTexts(list()) }
        assertFalse("partner@example.com" in shownTexts(list()))
    }
}
