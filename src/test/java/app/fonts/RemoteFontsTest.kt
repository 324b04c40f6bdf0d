package app.fonts

import android.view.View
import org.junit.ClassRule
import app.fixtures.StubServerRule
import app.fixtures.idle
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The polls list loads the CMS poll theme's fonts from the font host and keeps them in the app's files. */
@RunWith(RobolectricTestRunner::class)
class RemoteFontsTest {

    @Test
    fun thePollThemesFontsAreDownloaded() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.nav_menu).performClick()
        idle()
        activity.findViewById<View>(R.id.menu_polls).performClick()
        // the seed's first poll: title font DejaVuSerif.ttf, option font DejaVuSans.ttf
        waitFor { listOf("DejaVuSerif.ttf", "DejaVuSans.ttf").all { File(activity.filesDir, "fonts/$it").length() > 0 }.takeIf { it } }
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
