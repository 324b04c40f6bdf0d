/*
 * Reports a tap on the poll message's link as a PollMessageLinkEvent; the position argument is
 * ignored.
 */
package app.bridge.poll

import com.cysanix.bridge.core.domain.models.ContentBlock
import events.PollMessageLinkEvent
import poll.BridgeEvents

class PollMessageLinkClick(private val message: ContentBlock.PollBlock.PollMessage?) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // A null message or link sends an empty string.
        BridgeEvents.dispatchEvent(
            PollMessageLinkEvent(message?.link.orEmpty())
        )
    }
}
