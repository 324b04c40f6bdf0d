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
import dagger.hilt.android.internal.managers.f_2
import app.cricket.fixtures2.CricketWinVizViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScorecardFragment : Fragment() {
  private var binding by f_2.f1(this, ScorecardBinder)
  private lateinit var viewModel: CricketWinVizViewModel
  private lateinit var scorecardAdapter: CricketScorecardAdapter
  lateinit var expMgr: RecyclerViewExpandableItemManager
  /**
   * Cleared on the first success, so later reloads such as swipe refresh never show the progress
   * indicator again.
   */
  private var isFirstLoad: Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    parentFragment?.let {
      // Only assigned when there is a parent fragment; without one, any later use of the lateinit
      // viewModel throws.
      viewModel = CricketViewModels.fixtureViewModel(it, subscribeOn = Schedulers.io(), observeOn = AndroidSchedulers.mainThread())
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
      // The list gets the wrapped adapter rather than scorecardAdapter, so expMgr controls group
      // expansion.
      adapter = expMgr.createWrappedAdapter(scorecardAdapter)
      expMgr.attachRecyclerView(this)
    }

    binding.swipeRefresh.setOnRefreshListener {
      viewModel.refresh()
    }
    viewModel.winVizData.observe(viewLifecycleOwner) { winViz ->
      handleWinVizData(winViz)
    }
  }

  private fun handleWinVizData(winVizResult: Result<WinViz>) {
    when(winVizResult) {
      is Result.Loading -> {
        if (isFirstLoad) binding.loadingProgress.visible()
      }
      is Result.Success -> {
        // Cleared only on success, so a retry after an error still shows progress until data
        // arrives.
        isFirstLoad = false
        hideErrors()
        scorecardAdapter.submitScorecard(winVizResult.data.scorecard)
      }
      is Result.Error -> {
        // Errors do not clear a previously submitted scorecard; the error state is shown alongside
        // it.
        binding.loadingProgress.gone()
        binding.errorState.visible()
      }
      is Result.Unauthorized -> Unit
    }
  }

  private fun hideErrors() {
    binding.loadingProgress.gone()
    binding.errorState.gone()
  }
}
