package tracking

import app.ui3.CoroutineDispatchers
import com.cysanix.tracker2.models.PushNotificationProviderInfo

/**
 * The process-wide event tracker, made on first use, and the push provider's user info.
 */
object PushTracker {

    @JvmStatic
    var providerInfo: PushNotificationProviderInfo? = null

    private val eventTracker: EventTracker by lazy { EventTracker(CoroutineDispatchers()) }

    @JvmStatic
    fun getTracker(): EventTracker = eventTracker

    @JvmStatic
    fun get(): EventTracker = eventTracker

    @JvmStatic
    fun getInstance(): EventTracker = eventTracker

    @JvmStatic
    fun instance(): EventTracker = eventTracker
}
