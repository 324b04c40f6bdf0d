package ralberel

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.fixtures.shownTexts
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import com.cysanix.ticketing.ui.auth.TicketingAuthActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The activity whose Tickets tab the tests open. */
val TICKETS_HOST: Class<out FragmentActivity> = MainActivity::class.java

/** The main screen's Tickets tab, selected. */
fun openTicketsTab(activity: FragmentActivity) {
    (activity as MainActivity).binding().bottomNavigation.selectedItemId = R.id.nav_tickets
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Signs in from the main screen's Tickets tab as a new user does: "my tickets", the onboarding's button, its Log in,
 * the seeded user's e-mail and password on the sign-in screen, then its contact opt-ins. Robolectric starts no
 * activity for a result, so the test (as host) runs the sign-in screen the app asked for and hands its result back.
 * Returns the wallet list, filled from the server.
 */
fun signInToWallet(activity: FragmentActivity): RecyclerView {
    openTicketsTab(activity)
    activity.findViewById<View>(R.id.elratec_tickets_landing_ticket_button).performClick()
    waitFor { activity.findViewById<View>(R.id.tickets_onboarding_1_button)?.isShown == true }
    activity.findViewById<View>(R.id.tickets_onboarding_1_button).performClick()
    waitFor { activity.findViewById<View>(R.id.tickets_onboarding_2_login_button)?.isShown == true }
    activity.findViewById<View>(R.id.tickets_onboarding_2_login_button).performClick()
    val signIn = shadowOf(activity).nextStartedActivityForResult
    assertEquals(TicketingAuthActivity::class.java.name, signIn.intent.component!!.className)
    val auth = Robolectric.buildActivity(TicketingAuthActivity::class.java, signIn.intent).setup().get()
    waitFor { auth.findViewById<View>(R.id.elratec_sign_in_button)?.isShown == true }
    auth.findViewById<EditText>(R.id.elratec_sign_in_email).setText("test@example.com")
    auth.findViewById<EditText>(R.id.elratec_sign_in_password).setText("password123")
    auth.findViewById<View>(R.id.elratec_sign_in_button).performClick()
    // A contact opt-in per client (the club's, then the ticketing one's), each answered yes once its text is in.
    var answered: View? = null
    while (!auth.isFinishing) {
        val yes = { auth.findViewById<View>(R.id.contact_opt_in_yes_button) }
        waitFor { auth.isFinishing || (yes() != null && yes() !== answered && auth.findViewById<TextView>(R.id.contact_opt_in_title).text.isNotEmpty()) }
        if (!auth.isFinishing) answered = yes().also { it.performClick() }
    }
    shadowOf(activity).receiveResult(signIn.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
    val list = { activity.findViewById<RecyclerView>(R.id.tickets_wallet_recycler) }
    waitFor { (list()?.adapter?.itemCount ?: 0) > 0 && list().childCount > 0 }
    return list()
}

/** Signed in through the main screen, the wallet's card of the event, tapped: the intent it starts. */
fun ticketIntent(eventName: String): android.content.Intent {
    // A device always has a brightness setting; the ticket screen reads it.
    android.provider.Settings.System.putInt(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
        android.provider.Settings.System.SCREEN_BRIGHTNESS, 128)
    android.provider.Settings.System.putInt(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
        android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
    val activity = Robolectric.buildActivity(TICKETS_HOST).setup().get()
    val list = signInToWallet(activity)
    // Scrolled down, as a user does, until the event's card shows.
    waitFor { (0 until list.childCount).any { eventName in shownTexts(list.getChildAt(it)) }.also { if (!it) list.scrollBy(0, 100) } }
    (0 until list.childCount).map { list.getChildAt(it) }.first { eventName in shownTexts(it) }.performClick()
    return shadowOf(activity).nextStartedActivity
}

/** The wallet's "My account" item in the main screen's action bar, tapped: the tickets menu. */
fun openTicketsMenu(activity: FragmentActivity) {
    val item = { activity.window.decorView.findViewById<View>(R.id.tickets_wallet_menu) }
    waitFor { item()?.isShown == true }
    item().performClick()
    waitFor { activity.findViewById<View>(R.id.ticketing_menu_logout)?.isShown == true }
}
