/*
 * Opens the About screen from the Menu tab of the main activity under Robolectric, then checks the
 * version and year it shows and the screens its links start. Each click is followed by idle() so
 * the fragment change settles before the next view lookup. Each check of a started screen takes
 * the next intent Robolectric recorded, so it must come straight after the click that made it.
 */
package about

import android.view.View
import android.widget.TextView
import app.fixtures.idle
import app.fixtures.StubServerRule
import org.robolectric.RobolectricTestRunner
import com.cysanix.hampshire.BuildConfig
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** About, from the Menu tab: version and year, each link opens its page with its URL, subscribe opens its screen. */
@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    @Test
    fun showsVersionAndOpensLinks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.nav_menu).performClick()
        idle()
        activity.findViewById<View>(R.id.menu_about).performClick()
        idle()

        // The year is compared with the device clock, so the expected value follows the current
        // year rather than a fixed one.
        assertEquals(BuildConfig.VERSION_NAME, activity.findViewById<TextView>(R.id.about_version_code).text.toString())
        assertEquals(LocalDate.now().year.toString(), activity.findViewById<TextView>(R.id.about_version_year).text.toString())

        activity.findViewById<TextView>(R.id.about_privacy).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(activity.getString(R.string.about_privacy_url), page.getStringExtra(WebViewActivity.KEY_URL))
        // Besides matching the string resource, the URL must start with "http", so an empty or
        // relative value fails.
        assertTrue(page.getStringExtra(WebViewActivity.KEY_URL)!!.startsWith("http"))

        activity.findViewById<TextView>(R.id.about_subscribe).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
