package app.events2

import analytics.TrackingInfo
import app.shop.links.ShopLinkEvent
import com.cysanix.tracker2.models.TrackingEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.ScreenViewEvent

/**
 * Hands each event posted on the app bus to the tracker on the collector's scope: screen views,
 * structured events and store links; other events are ignored.
 */
class CollectEventAction(
    private val collector: ScopedEventCollector,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val now = System.currentTimeMillis()
        val body: Any = when (event) {
            is ScreenViewEvent -> ScreenEventCoroutine(null, TrackingInfo(event.data.screenName, event.data.contentId, event.data.contentDescription, now), null)
            is TrackingEvent.Structured -> StructuredEventCoroutine(event.category, event.action, event.label, event.property, event.value?.toDouble() ?: 0.0, null)
            is ShopLinkEvent -> WebLinkEventCoroutine(TrackingInfo(event.link.first.title, null, event.link.first.screenName, now) to event.link.second, null)
            else -> return
        }
        @Suppress("UNCHECKED_CAST")
        collector.scope.launch(block = body as suspend CoroutineScope.() -> Unit)
    }
}
