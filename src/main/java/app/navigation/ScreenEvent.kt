package app.navigation

/**
 * What a screen asks of its host: go to a destination, open a web link or track an event.
 */
sealed class ScreenEvent {

    data class Navigate(val destination: String) : ScreenEvent()

    data class OpenWebLink(val webLink: String) : ScreenEvent()

    data class TrackEvent(
        val category: String,
        val action: String,
        val label: String,
        val property: String? = null,
        val value: Double? = null,
    ) : ScreenEvent()
}

interface ScreenEventHandler {

    fun navigate(destination: String)

    fun openWebLink(webLink: String)

    fun trackEvent(category: String, action: String, label: String, property: String?, value: Double?)
}
