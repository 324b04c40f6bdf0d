package handlers

<<<<<<< HEAD
/**
 * The content events' handlers before the app registers its own.
 */
object EventHandlers {

    /** Takes no event: returns false, so the bus logs that no handler is registered. */
=======
/** Handlers of the content screens' events; DEFAULT takes none, so each event is logged as unhandled. */
object EventHandlers {
>>>>>>> r3-C
    @JvmField
    val DEFAULT: (Any?) -> Boolean = { false }
}
