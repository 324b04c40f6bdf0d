package squad

import com.cysanix.tracker2.models.TrackingEvent

/**
 * Keeps the screen name and content description and puts the fragment's teamId, as text, in the middle field.
 */
internal class SquadTrackingMapper(private val fragment: SquadFragment) :
    (TrackingEvent.Screen.Data) -> TrackingEvent.Screen.Data {
    override fun invoke(data: TrackingEvent.Screen.Data): TrackingEvent.Screen.Data {
        return TrackingEvent.Screen.Data(
            data.screenName,
            fragment.teamId.toString(),
            data.contentDescription
        )
    }
}
