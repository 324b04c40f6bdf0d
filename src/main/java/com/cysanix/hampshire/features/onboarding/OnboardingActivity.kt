package com.cysanix.hampshire.features.onboarding

import android.os.Bundle
import android.view.View
import app.click.ClickHandler
import app.main.handlers.InjectedActivity
import com.cysanix.hampshire.R

/**
 * First-run screen; its button (ClickHandler kind 9) opens main and closes onboarding.
 */
class OnboardingActivity : InjectedActivity(1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        findViewById<View>(R.id.onboarding_continue)?.setOnClickListener(ClickHandler(this, 9))
    }
}
