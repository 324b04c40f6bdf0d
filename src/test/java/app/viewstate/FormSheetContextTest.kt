package app.viewstate

import app.auth5.AppGlobals
import org.junit.ClassRule
import app.fixtures.StubServerRule
import app.fixtures.waitUntil
import com.cysanix.bridge.core.data.BridgeRepository
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import events.OpenFormEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import poll.BridgeEvents

/** The form sheet, a Hilt fragment, attaches over main and shows its view (its context comes from the app's component). */
@RunWith(RobolectricTestRunner::class)
class FormSheetContextTest {

    @Test
    fun theFormSheetOpensOverMain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val clientId = activity.getString(R.string.bridge_client_id)
        val form = runBlocking { (AppGlobals.bridgeDataSource.value as BridgeRepository).getFormBlock(clientId, "f1", null) }
        // The event an article's form card sends.
        BridgeEvents.dispatchEvent(OpenFormEvent(form, clientId))
        assertTrue(waitUntil {
            (activity.supportFragmentManager.findFragmentByTag(BridgeFormFragment::class.java.canonicalName) as? BridgeFormFragment)?.view != null
        })
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
