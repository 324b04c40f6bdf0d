package trackerevents

/**
 * The name a screen is reported under.
 */
data class TrackedScreen(val name: String)
