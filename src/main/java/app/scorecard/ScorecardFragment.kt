/*
 * Shows a cricket match scorecard as an expandable list, fed by a fixture view model obtained from
 * the parent fragment. onCreate gets the view model, onCreateView inflates and binds the layout,
 * and onViewCreated wires up the list, pull-to-refresh and the fixture observer. Each fixture
 * update stops the refresh spinner and redraws the adapter. Pull-to-refresh asks the view model to
 * reload the current fixture.
 */
package app.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.databinding.OptaFragmentCricketScorecardBinding
import cricket.CricketViewModels
import app.ui.binding.viewBinding
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import app.cricket.fixtures2.CricketWinVizViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScorecardFragment : Fragment() {
  /**
   * Holds the binding created in onCreateView; the delegate is built around ScorecardBinder.
   */
  var binding by viewBinding(ScorecardBinder)
  private lateinit var viewModel: CricketWinVizViewModel
  lateinit var scorecardAdapter: CricketScorecardAdapter
  lateinit var expMgr: RecyclerViewExpandableItemManager
  /**
   * This flag belongs to the fragment, not to its view. After the view is recreated, the last
   * group is not expanded again.
   */
  @JvmField var isFirstLoad: Boolean = true

  companion object {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This screen must be hosted in a parent fragment, because the view model comes from it.
    // Without one, viewModel stays uninitialized.
    parentFragment?.let {
      viewModel = CricketViewModels.fixtureViewModel(it, Schedulers.io(), AndroidSchedulers.mainThread())
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = OptaFragmentCricketScorecardBinding.bind(
      inflater.inflate(R.layout.opta__fragment_cricket_scorecard, null, false))
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    expMgr = RecyclerViewExpandableItemManager(null)
    scorecardAdapter = CricketScorecardAdapter(requireContext())
    binding.scorecard.apply {
      layoutManager = LinearLayoutManager(requireContext())
      // The RecyclerView gets the manager's wrapping adapter rather than scorecardAdapter itself,
      // so group expansion goes through expMgr.
      adapter = expMgr.createWrappedAdapter(scorecardAdapter)
      expMgr.attachRecyclerView(this)
    }

    binding.swipeRefresh.setOnRefreshListener {
      // Reloads the fixture once, without starting another poll.
      (viewModel.matchFixture.value as CricketFixture?)?.let { viewModel.loadFixture(it.id, false) }
    }
    viewModel.matchFixture.observe(viewLifecycleOwner) { fixture ->
      binding.swipeRefresh.isRefreshing = false
      scorecardAdapter.fixture = fixture as CricketFixture?
      scorecardAdapter.notifyDataSetChanged()
      // Only on the first update is the last group expanded, and only when groups exist.
      if (isFirstLoad) {
        isFirstLoad = false
        // For example, with 3 groups, group index 2 is expanded; with 0 groups, nothing is.
        if (scorecardAdapter.groupCount > 0) expMgr.expandGroup(scorecardAdapter.groupCount - 1)
      }
    }
  }
}
