package analytics

/**
 * One structured analytics event: category, action, label, property and a numeric value.
 */
data class AnalyticsEvent(
    val category: String,
    val action: String,
    val label: String,
    val property: String,
    val value: Double
)
