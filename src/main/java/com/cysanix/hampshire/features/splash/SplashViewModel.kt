package com.cysanix.hampshire.features.splash

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthSessionManager
import app.defaults.Option
import app.defaults.SplashSessionCheck
import app.ui3.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Runs the session check once (SplashSessionCheck) and emits where the splash goes next:
 * DefaultOption (main) or AlternateOption (first run, onboarding).
 */
class SplashViewModel(
    val dispatchers: CoroutineDispatchers,
    val authSessionManager: AuthSessionManager,
    val preferences: SharedPreferences,
) : ViewModel() {

    // Replays the one result to a screen that starts collecting after it was emitted.
    val events = MutableSharedFlow<Option>(replay = 1)

    init {
        viewModelScope.launch(dispatchers.ioDispatcher) { SplashSessionCheck(this@SplashViewModel) }
    }
}
