package tracking

import com.cysanix.tracker2.models.TrackingEvent

/**
 * A screen view posted on the event bus, before its time on screen is known.
 */
data class ScreenViewEvent(val data: TrackingEvent.Screen.Data)
