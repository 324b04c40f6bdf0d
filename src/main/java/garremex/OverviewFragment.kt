package garremex

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.adapter2.CricketLineupsFragment
import app.click.ClickHandler
import app.cricket.CricketMatchDetailsFragment
import app.cricket.fixtures2.CricketWinVizViewModel
import app.util.parseDateTime
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus
import com.cysanix.opta.cricket.fixtures.data.CricketWinVizStats
import com.cysanix.opta.cricket.fixtures.ui.views.CricketGarreMexTimerView
import com.cysanix.opta.cricket.fixtures.ui.views.CricketGarreMexTimerView.Companion.updateDays
import com.cysanix.opta.cricket.fixtures.ui.views.CricketGarreMexTimerView.Companion.updateHours
import com.cysanix.opta.cricket.fixtures.ui.views.CricketGarreMexTimerView.Companion.updateMinutes
import cricket.CricketViewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.time.ZonedDateTime

/**
 * The Overview and Pre-match tabs of the match centre's fixture: the countdown to a match to come,
 * the win probability, the match details card and the line-ups.
 */
class OverviewFragment : Fragment(R.layout.fragment_match_centre_overview) {

    companion object {}

    private lateinit var viewModel: CricketWinVizViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shares the match centre's view model, so the fixture is the one its header shows.
        viewModel = CricketViewModels.fixtureViewModel(requireParentFragment(), Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val countdown = view.findViewById<CricketGarreMexTimerView>(R.id.overview_countdown)
        val winViz = view.findViewById<View>(R.id.overview_win_viz)
        viewModel.matchFixture.observe(viewLifecycleOwner) { value ->
            val fixture = value as CricketFixture? ?: return@observe
            // The countdown runs until a match to come starts; the match centre's poll refreshes it.
            val left = fixture.date?.takeIf { fixture.status == CricketFixtureStatus.FIXTURE }
                ?.let { Duration.between(ZonedDateTime.now(), parseDateTime(it)) }?.takeIf { !it.isNegative }
            countdown.isVisible = left != null
            left?.let { countdown.updateDays(it.toDays().toInt()); countdown.updateHours(it.toHoursPart()); countdown.updateMinutes(it.toMinutesPart()) }
            // The cards are added once, for the first fixture that arrives. Cards restored with the screen keep no
            // fixture, so they are added again.
            if ((childFragmentManager.findFragmentById(R.id.overview_match_details) as CricketMatchDetailsFragment?)?.fixture == null) {
                val lineups = CricketLineupsFragment().also { it.fixture = fixture }
                lineups.onPlayerClick = { ClickHandler(lineups, 12).onClick(lineups.binding.groupHeaderContainer) }
                childFragmentManager.commit {
                    replace(R.id.overview_match_details, CricketMatchDetailsFragment.newInstance(fixture))
                    replace(R.id.overview_lineups, lineups)
                }
            }
        }
        // The win probability, once the match centre has it (it loads it for a live match).
        viewModel.winVizStats.observe(viewLifecycleOwner) { stats ->
            winViz.isVisible = LiveUpdateHandler.bindWinViz(winViz, stats as CricketWinVizStats, viewModel.matchFixture.value as CricketFixture?)
        }
    }

    /** Fetches the fixture once more; the match centre's own poll goes on. */
    fun reload() {
        (viewModel.matchFixture.value as CricketFixture?)?.let { viewModel.loadFixture(it.id, false) }
    }
}
