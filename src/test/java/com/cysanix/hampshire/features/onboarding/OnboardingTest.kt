/*
 * Builds onboarding and presses its continue button. It then checks, from the shadow's record,
 * that main was started and that onboarding called finish.
 */
package com.cysanix.hampshire.features.onboarding

import android.widget.Button
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding: its button opens the main screen and closes onboarding. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun continueOpensMainAndCloses() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.findViewById<Button>(R.id.onboarding_continue).performClick()
        // nextStartedActivity only returns the recorded intent; main itself is not created here.
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component?.className)
        // isFinishing is true once finish() has been called, even before the activity is
        // destroyed.
        assertTrue(onboarding.isFinishing)
    }
}
