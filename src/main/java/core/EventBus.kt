package core

import events.PollEvent
import poll.BridgeEvents

/**
 * Posts the content screens' events to the registered Bridge event handler.
 */
object EventBus {

    @JvmStatic
    fun post(event: PollEvent) {
        BridgeEvents.dispatchEvent(event)
    }
}
