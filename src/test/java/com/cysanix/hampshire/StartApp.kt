package com.cysanix.hampshire

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import app.fixtures.hostOnline
import org.robolectric.RobolectricTestRunner
import com.cysanix.hampshire.features.onboarding.OnboardingActivity
import com.cysanix.hampshire.features.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * README's start command (not part of the test suite):
 * `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 * Starts the stand-in server, launches the launcher with the manifest's App, follows the screens it opens (tapping
 * onboarding's button as a first-run user does), then prints the visible texts of the screen it lands on and saves a
 * screenshot to app/target/start-screen.png, on a common phone's screen size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<App>()
        val server = StubServer.start(URI(context.getString(R.string.account_base_url)).port)
        // The host online, as a device with a connection: the app's workers (client config, device sync) can run.
        hostOnline()
        try {
            var intent = Intent(context, SplashActivity::class.java)
            var activity: Activity
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
                if (activity is OnboardingActivity) activity.findViewById<View>(R.id.onboarding_continue).performClick()
                intent = nextStarted(activity) ?: break
            }
            println("Screen: ${activity.javaClass.name}")
            visibleTexts(activity.window.decorView).forEach { println("  $it") }
            val root = activity.window.decorView
            // A first frame drawn and a second passed, as on a device: pictures fading in (crossfade) have come in.
            root.drawToBitmap()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val file = File("target/start-screen.png")
            file.outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }

    // The activity the screen starts next, waiting for work on other threads (session check, loads).
    private fun nextStarted(activity: Activity): Intent? {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
