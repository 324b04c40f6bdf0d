package analytics

/** What a tracked screen view or web link is reported under, and when it started. */
class TrackingInfo(
    @JvmField val name: String,
    @JvmField val category: String?,
    @JvmField val label: String?,
    @JvmField val startTimeMillis: Long,
)
