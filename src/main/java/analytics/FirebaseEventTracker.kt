package analytics

import android.content.Context
import androidx.core.os.bundleOf
import appconfig.AppConfig
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The EventTracker TrackingEventHandler sends to: the named events go to Firebase Analytics, whose
 * collection follows AppConfig.analyticsEnabled.
 */
class FirebaseEventTracker(context: Context) : EventTracker {

    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun prepare() = analytics.setAnalyticsCollectionEnabled(AppConfig.analyticsEnabled)

    override fun logEvent(name: String, params: Map<String, Any>) =
        analytics.logEvent(name, bundleOf(*params.toList().toTypedArray()))
}
