package garremex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.cricket.CricketMatchDetailsFragment
import app.cricket.fixtures2.CricketWinVizViewModel
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import cricket.CricketViewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Overview and Pre-match tabs: the match details card of the match centre's fixture.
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
        viewModel.winVizData.observe(viewLifecycleOwner) { fixture ->
            // The card is added once, for the first fixture that arrives.
            if (fixture != null && childFragmentManager.findFragmentById(R.id.overview_match_details) == null) {
                childFragmentManager.commit {
                    replace(R.id.overview_match_details, CricketMatchDetailsFragment.newInstance(fixture as CricketFixture))
                }
            }
        }
    }

    /** Fetches the fixture once more; the match centre's own poll goes on. */
    fun reload() {
        (viewModel.winVizData.value as CricketFixture?)?.let { viewModel.loadFixture(it.id, false) }
    }
}
