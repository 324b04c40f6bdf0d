/*
 * A suspending function object that sends each Navigate, OpenWebLink or TrackEvent event to the
 * matching ScreenEventHandler method, passing along that event's own fields.
 */
package app.navigation

class ScreenEventBlock(
    private val handler: ScreenEventHandler,
) : suspend (ScreenEvent) -> Unit {
    override suspend fun invoke(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.Navigate -> handler.navigate(event.destination)
            is ScreenEvent.OpenWebLink -> handler.openWebLink(event.webLink)
            is ScreenEvent.TrackEvent -> handler.trackEvent(
                event.category,
                event.action,
                event.label,
                event.property,
                event.value
            )
        }
    }
}
