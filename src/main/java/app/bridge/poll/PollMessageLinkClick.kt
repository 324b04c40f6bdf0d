package app.bridge.poll

import com.cysanix.bridge.core.domain.models.ContentBlock

class PollMessageLinkClick(private val message: ContentBlock.PollBlock.PollMessage?) : (Int) -> Unit {
    /**
     * The position is ignored. A null message, or a null link, sends an empty deep link.
     */
    override fun invoke(position: Int) {
        BridgeEvents.dispatchEvent(
            PollMessageLinkEvent(
                deepLink = message?.link.orEmpty()
            )
        )
    }
}
