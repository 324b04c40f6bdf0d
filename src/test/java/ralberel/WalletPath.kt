package ralberel

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import com.cysanix.ticketing.ui.auth.TicketingAuthActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** The activity whose Tickets tab the tests open. */
val TICKETS_HOST: Class<out FragmentActivity> = MainActivity::class.java

/**
 * The Tickets tab's screen in a plain activity, for the paths that talk to the server: with the server
 * up, the main screen's Home tab fails on its fixture card (FixtureViewHelper.bindTeam, K1).
 */
fun ticketsTabAlone(): FragmentActivity =
    org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().replace(android.R.id.content, app.tickets.TicketsFragment()).commitNow()
    }

/** Runs the main looper until the condition holds (work on the IO threads posts back to it); fails after 10 s. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    shadowOf(Looper.getMainLooper()).idle()
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The main screen's Tickets tab, selected. */
fun openTicketsTab(activity: FragmentActivity) {
    (activity as MainActivity).binding().bottomNavigation.selectedItemId = R.id.nav_tickets
    shadowOf(Looper.getMainLooper()).idle()
}

/** Every text shown under the view. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The Tickets tab's "my tickets" button, signed in: it asks the ticketing sign-in screen to check the
 * profile; that screen answers OK and the wallet list fills from the server. Returns the list.
 */
fun openWallet(activity: FragmentActivity): RecyclerView {
    activity.findViewById<View>(R.id.elratec_tickets_landing_ticket_button).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val signIn = shadowOf(activity).nextStartedActivityForResult
    assertEquals(TicketingAuthActivity::class.java.name, signIn.intent.component!!.className)
    shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null)
    val list = { activity.findViewById<RecyclerView>(R.id.tickets_wallet_recycler) }
    waitFor { (list()?.adapter?.itemCount ?: 0) > 0 && list().childCount > 0 }
    return list()
}

/** Signed in with the stub's seeded user, the wallet's card of the event, tapped: the intent it starts. */
fun ticketIntent(eventName: String): android.content.Intent {
    appconfig.AppConfig.getService().loginWithPassword("test@example.com", "password123").blockingAwait()
    // A device always has a brightness setting; the ticket screen reads it.
    android.provider.Settings.System.putInt(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
        android.provider.Settings.System.SCREEN_BRIGHTNESS, 128)
    android.provider.Settings.System.putInt(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
        android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
    val activity = ticketsTabAlone()
    val list = openWallet(activity)
    waitFor { (0 until list.childCount).any { eventName in texts(list.getChildAt(it)) } }
    (0 until list.childCount).map { list.getChildAt(it) }.first { eventName in texts(it) }.performClick()
    return shadowOf(activity).nextStartedActivity
}

