package trackerevents

/**
 * Posted once for each time a screen stayed visible past the tracker's threshold.
 */
data class ScreenViewEvent(val screen: TrackedScreen)
