/*
 * Publishes tracking events on a shared flow. track launches a coroutine on the default dispatcher
 * to emit each event, so callers never suspend, and logEvent simply forwards to track.
 */
package tracking

import app.ui3.CoroutineDispatchers
import com.cysanix.tracker2.models.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class EventTracker(dispatchers: CoroutineDispatchers) {

    private val scope = CoroutineScope(dispatchers.defaultDispatcher)

    /**
     * Because replay is 1, each new collector immediately receives the most recent event.
     */
    private val _events = MutableSharedFlow<TrackingEvent>(replay = 1)
    val events: SharedFlow<TrackingEvent> = _events

    fun track(event: TrackingEvent) {
        scope.launch {
            _events.emit(event)
        }
    }

    fun logEvent(event: TrackingEvent) {
        track(event)
    }
}
