package app.garremex

import com.cysanix.tracker2.models.TrackingEvent

internal class ScreenDataMapper(
    private val tabs: List<TabItem>,
    private val baseData: TrackingEvent.Screen.Data,
) : (Int) -> TrackingEvent.Screen.Data {

    override fun invoke(position: Int): TrackingEvent.Screen.Data {
        // position must be a valid index into tabs. A TabItem type not named here throws.
        val screenName = when (tabs[position]) {
            is OverviewTab -> "Match - Overview"
            is LiveTab -> "Match - Live"
            is ScorecardTab -> "Match - Scorecard"
            is PreMatchTab -> "Match - Pre-Match"
            is PollsTab -> "Match - Vote"
            else -> throw NoWhenBranchMatchedException()
        }
        // Only the first property is replaced; the rest come from baseData.
        return baseData.copy(screenName)
    }
}
