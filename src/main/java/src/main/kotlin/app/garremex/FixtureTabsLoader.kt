/*
 * Decides which tabs a cricket fixture screen shows and pairs them with the fixture's polls, which
 * are fetched once through the view model. The returned list keeps the order in which tabs are
 * added here.
 */
package app.garremex

import com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus

class FixtureTabsLoader(private val viewModel: GarreMexFragmentViewModel, private val fixture: CricketFixture) {
    suspend fun load(): DataPayload {
        val polls = viewModel.loadPolls(fixture.id)

        val hasInnings = !fixture.innings.isNullOrEmpty()
        val tabs = mutableListOf<TabItem>()

        // A LIVE or RESULT fixture with at least one innings gets Overview, Live and Scorecard.
        // With null or empty innings it gets only PreMatch, as FIXTURE does, and any other status
        // gets no tabs.
        if (hasInnings && fixture.status in setOf(CricketFixtureStatus.LIVE, CricketFixtureStatus.RESULT)) {
            tabs.add(OverviewTab.instance)
            tabs.add(LiveTab.instance)
            tabs.add(ScorecardTab.instance)
        } else if (fixture.status in setOf(CricketFixtureStatus.LIVE, CricketFixtureStatus.RESULT)) {
            tabs.add(PreMatchTab.instance)
        } else if (fixture.status == CricketFixtureStatus.FIXTURE) {
            tabs.add(PreMatchTab.instance)
        }

        // Polls always come last, and only when the fetch returned something.
        if (polls.isNotEmpty()) tabs.add(PollsTab.instance)

        return DataPayload(tabs.toList(), polls)
    }
}
