package app.links

import core.EventBus
import events.DeepLinkEvent
import events.WebLinkEvent

/**
 * Opens what a tapped link points at by posting it to the content event bus.
 */
object LinkHandler {

    @JvmStatic
    fun onLinkClick(url: String?, deepLink: String?) {
        // A deep link takes precedence over the plain url
        if (!deepLink.isNullOrEmpty()) {
            EventBus.post(DeepLinkEvent(deepLink))
        } else if (!url.isNullOrEmpty()) {
            EventBus.post(WebLinkEvent(url))
        }
    }
}
