package analytics.credentials

/**
 * What one upload needs: the Authorization header value and the client id of the events path.
 */
data class AnalyticsCredentials(
    val authToken: String,
    val clientId: String
)
