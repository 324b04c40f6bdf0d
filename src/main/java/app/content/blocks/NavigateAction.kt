package app.content.blocks

/**
 * Click handler that sends the router itself as an event.
 */
class NavigateAction(
    private val router: Router
) : () -> Unit {
    override fun invoke() {
        BridgeEvents.dispatchEvent(router)
    }
}
