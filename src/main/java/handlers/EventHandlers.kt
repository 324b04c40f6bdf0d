package handlers

/**
 * The content events' handlers before the app registers its own.
 */
object EventHandlers {

    /** Takes no event: returns false, so the bus logs that no handler is registered. */
    @JvmField
    val DEFAULT: (Any?) -> Boolean = { false }
}
