package app.garremex

import com.cysanix.tracker2.models.TrackingEvent

internal class ScreenDataMapper(
    private val tabs: List<TabItem>,
    private val baseData: TrackingEvent.Screen.Data,
) : (Int) -> TrackingEvent.Screen.Data {

    override fun invoke(position: Int): TrackingEvent.Screen.Data {
        // position must be a valid index into tabs. The when has no else, so a new TabItem type
        // will not compile without a name here.
        val screenName = when (tabs[position]) {
            OverviewTab -> "Match - Overview"
            LiveTab -> "Match - Live"
            ScorecardTab -> "Match - Scorecard"
            PreMatchTab -> "Match - Pre-Match"
            PollsTab -> "Match - Vote"
        }
        // Only the first property is replaced; the rest come from baseData.
        return baseData.copy(screenName)
    }
}
