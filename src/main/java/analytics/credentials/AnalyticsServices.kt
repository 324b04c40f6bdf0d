package analytics.credentials

/**
 * Process-wide analytics settings, set once at start-up. The credentials are looked up on every
 * upload, so a refreshed token is picked up.
 */
object AnalyticsServices {
    lateinit var deviceId: String
    lateinit var appVersion: String
    lateinit var credentials: () -> AnalyticsCredentials

    fun analyticsCredentials(): AnalyticsCredentials = credentials()
}
