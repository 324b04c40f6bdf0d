package com.cysanix.hampshire.features.splash

import android.os.Looper
import com.cysanix.hampshire.features.main.MainActivity
import com.cysanix.hampshire.features.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher: the first run goes to onboarding, a later run to main. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun firstRunOpensOnboardingAndALaterRunOpensMain() {
        assertEquals(OnboardingActivity::class.java.name, screenAfterSplash())
        assertEquals(MainActivity::class.java.name, screenAfterSplash())
    }

    // Starts the launcher and waits for the screen it opens (the session check runs on IO).
    private fun screenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(50)
        }
        return null
    }
}
