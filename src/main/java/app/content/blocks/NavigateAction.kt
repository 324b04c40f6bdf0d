/*
 * A no-argument handler that dispatches its stored PollEvent through BridgeEvents each time it is
 * invoked.
 */
package app.content.blocks

import events.PollEvent
import poll.BridgeEvents

class NavigateAction(
    private val router: PollEvent
) : () -> Unit {
    override fun invoke() {
        BridgeEvents.dispatchEvent(router)
    }
}
