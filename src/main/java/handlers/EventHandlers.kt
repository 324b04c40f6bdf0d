package handlers

/** Handlers of the content screens' events; DEFAULT takes none, so each event is logged as unhandled. */
object EventHandlers {
    @JvmField
    val DEFAULT: (Any?) -> Boolean = { false }
}
