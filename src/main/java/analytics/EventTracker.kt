package analytics

/**
 * Receives the named events TrackingEventHandler builds; prepare runs before each one.
 */
interface EventTracker {
    fun prepare()

    fun logEvent(name: String, params: Map<String, Any>)
}
