package app.bridge.poll

import events.DeepLinkEvent
import events.WebLinkEvent
import poll.BridgeEvents

/** Opens a block's link: its deep link when it has one, else its web link; neither does nothing. */
object BridgeNavigation {
    fun navigate(link: String?, deepLink: String?) {
        when {
            !deepLink.isNullOrEmpty() -> BridgeEvents.dispatchEvent(DeepLinkEvent(deepLink))
            !link.isNullOrEmpty() -> BridgeEvents.dispatchEvent(WebLinkEvent(link))
        }
    }
}
