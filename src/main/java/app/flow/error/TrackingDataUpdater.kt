/*
 * Returns a copy of the screen tracking data with the fragment's title placed in its first
 * constructor field.
 */
package app.flow.error

import com.cysanix.tracker2.models.TrackingEvent

internal class TrackingDataUpdater(
    private val fragment: BridgeArticlesFragment,
) : Function1<Any?, Any?> {
    override operator fun invoke(it: Any?): Any? {
        return (it as TrackingEvent.Screen.Data).copy(this.fragment.title as String)
    }
}
