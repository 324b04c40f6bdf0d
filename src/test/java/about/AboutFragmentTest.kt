package about

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.events3.EventConstants
import com.cysanix.hampshire.BuildConfig
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.about.AboutFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** About (J26): version and year, each link opens its page with its URL, subscribe opens its screen. */
@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    @Test
    fun showsVersionAndOpensLinks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container })
        val fragment = AboutFragment()
        val fm = activity.supportFragmentManager
        fm.beginTransaction().add(R.id.container, fragment).setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        // The view model the DI would give, put in the fragment's store before its view is made.
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AboutFragmentViewModel(EventConstants.INSTANCE, "about") as T
        })[AboutFragmentViewModel::class.java]
        fm.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()

        val view = fragment.requireView()
        assertEquals(BuildConfig.VERSION_NAME, view.findViewById<TextView>(R.id.about_version_code).text.toString())
        assertEquals(LocalDate.now().year.toString(), view.findViewById<TextView>(R.id.about_version_year).text.toString())

        view.findViewById<TextView>(R.id.about_privacy).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(activity.getString(R.string.about_privacy_url), page.getStringExtra(WebViewActivity.KEY_URL))
        assertTrue(page.getStringExtra(WebViewActivity.KEY_URL)!!.startsWith("http"))

        view.findViewById<TextView>(R.id.about_subscribe).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
