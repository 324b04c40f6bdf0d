/*
 * Waits in its lifecycle scope for the view model's first emitted option and picks the next
 * activity from it. It then starts that activity and finishes itself, so Back does not return to
 * the splash.
 */
package com.cysanix.hampshire.features.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.defaults.DefaultOption
import app.main.handlers.InjectedActivity
import com.cysanix.hampshire.features.main.MainActivity
import com.cysanix.hampshire.features.onboarding.OnboardingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The launcher: waits for the session check, then opens main (later runs) or onboarding (first
 * run) and closes.
 */
class SplashActivity : InjectedActivity(2) {

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // first() suspends until an option arrives; any option that is not a DefaultOption
            // leads to onboarding.
            val next = if (viewModel.events.first() is DefaultOption) MainActivity::class.java else OnboardingActivity::class.java
            startActivity(Intent(this@SplashActivity, next))
            finish()
        }
    }
}
