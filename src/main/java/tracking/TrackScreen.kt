package tracking

import androidx.lifecycle.LifecycleOwner
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper

/**
 * Sends a screen event with [data] for each time this owner is on screen (resume to pause).
 */
fun LifecycleOwner.trackScreen(data: TrackingEvent.Screen.Data): ScreenTrackingHelper =
    ScreenTrackingHelper(lifecycle, data)
