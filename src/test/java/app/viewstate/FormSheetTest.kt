/*
 * Opens a Home article, waits for its form card's text and taps the card's button, found by its
 * string resource. It then finds the form fragment by the canonical name of its class, used as its
 * tag. It takes the first WebView in that fragment's views and reads the HTML last loaded into it
 * through Robolectric's shadow. The test passes once that HTML holds the form element for f1 with
 * the build's client id.
 */
package app.viewstate

import android.webkit.WebView
import org.robolectric.RobolectricTestRunner
import app.fixtures.allViews
import app.fixtures.composeTexts
import app.fixtures.tapText
import app.fixtures.StubServerRule
import app.fixtures.openHomeArticle
import app.fixtures.waitUntil
import com.cysanix.hampshire.R
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An article's form card opens the form sheet over main, which shows the form's page. */
@RunWith(RobolectricTestRunner::class)
// Wide enough for Home's news row to show its third card.
@Config(qualifiers = "w900dp-h2400dp")
class FormSheetTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun articlesFormCardShowsTheFormsPage() {
        val activity = openHomeArticle("New signing joins the squad")
        val root = activity.window.decorView
        assertTrue(waitUntil { "Meet the squad" in composeTexts(root) })
        tapText(root, activity.getString(R.string.bridge_ui_compose_form_block_button))

        val clientId = activity.getString(R.string.bridge_client_id)
        // This is a lambda, so each poll finds the fragment and WebView again; a null anywhere
        // along the chain gives null, and the check treats that as not ready.
        val page = {
            activity.supportFragmentManager.findFragmentByTag(BridgeFormFragment::class.java.canonicalName)?.view
                ?.allViews()?.filterIsInstance<WebView>()?.firstOrNull()?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }
        }
        assertTrue(waitUntil { page()?.contains("<incrowd-forms id=\"f1\" client-id=\"$clientId\"") == true })
    }
}
