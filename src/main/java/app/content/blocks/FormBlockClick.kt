/*
 * A no-argument click handler that, when invoked, dispatches an OpenFormEvent for its form block
 * through BridgeEvents.
 */
package app.content.blocks

import com.cysanix.bridge.core.domain.models.ContentBlock
import events.OpenFormEvent
import poll.BridgeEvents

class FormBlockClick(
    private val block: ContentBlock.FormBlock
) : () -> Unit {
    override fun invoke() {
        // The event carries the block together with its own clientId.
        BridgeEvents.dispatchEvent(
            OpenFormEvent(
                block,
                block.clientId
            )
        )
    }
}
