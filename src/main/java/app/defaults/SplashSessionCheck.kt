/*
 * Runs during splash to log out when the refresh token is missing or near expiry, then emits one
 * navigation event. The SHOW_MAIN_ACTIVITY preference picks the event. It is absent on the first
 * run, when it gets written, and present on every later run.
 */
package app.defaults

import com.cysanix.hampshire.features.splash.SplashViewModel
import java.util.Calendar
import java.util.Date
import com.auth0.android.jwt.JWT

suspend fun SplashSessionCheck(viewModel: SplashViewModel) {
    val authSessionManager = viewModel.authSessionManager
    // With no stored token, no refresh token, or no expiry claim, the value is null, which counts
    // as expired.
    val refreshTokenExpiry = authSessionManager.tokenStorage.load()?.refreshToken?.let {
        JWT(it).expiresAt
    }

    // The session counts as expired from 24 hours before the refresh token runs out
    val isExpired = if (refreshTokenExpiry != null) {
        val calendar = Calendar.getInstance()
        calendar.time = refreshTokenExpiry
        val cal = calendar.clone() as Calendar
        // For example, an expiry of 12:00 Friday gives a cutoff of 12:00 Thursday, and any time
        // after that logs out.
        cal.add(Calendar.HOUR, -24)
        Date().after(cal.time)
    } else {
        true
    }

    if (isExpired) {
        authSessionManager.logout()
    }
    val events = viewModel.events
    if (viewModel.preferences.contains("SHOW_MAIN_ACTIVITY")) {
        events.emit(DefaultOption.INSTANCE)
    } else {
        viewModel.preferences.edit().putBoolean("SHOW_MAIN_ACTIVITY", true).apply()
        events.emit(AlternateOption.INSTANCE)
    }
}
