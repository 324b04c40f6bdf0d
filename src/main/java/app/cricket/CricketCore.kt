package app.cricket

/**
 * Holds the cricket configuration for the whole process; init must run before any cricket service is
 * built.
 */
object CricketCore {
    @JvmStatic
    var initializedConfig: CricketConfig? = null
        private set

    @JvmStatic
    val config: CricketConfig
        get() = requireNotNull(initializedConfig) { "ICCricketCore must be initialized" }

    @JvmStatic
    fun init(config: CricketConfig) {
        initializedConfig = config
    }
}
