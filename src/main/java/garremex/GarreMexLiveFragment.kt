/*
 * Hosts the live match panel. When the view is created, it places batting and bowling child
 * fragments, then routes fixture and win-probability updates from the shared view model to
 * LiveUpdateHandler instances, which write into this fragment's bindings and its child fragments.
 * The view model comes from the parent fragment in onCreate. Rx subscriptions that handlers add
 * are held in disposables until onDestroy.
 */
package garremex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import app.cricket.fixtures2.CricketWinVizViewModel
import app.cricket2.BallByBallFragment2
import app.events3.SchedulersProvider
import base.BaseFragment
import com.cysanix.hamshire.databinding.FragmentGarreMexLiveBinding
import com.cysanix.hampshire.R
import cricket.CricketViewModels
import braredex.BatterFragment
import braredex.BowlerFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.viewBinding
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class GarreMexLiveFragment : BaseFragment(R.layout.fragment_match_centre_live) {

	val binding by viewBinding(FragmentGarreMexLiveBinding::bind)

	@Inject
	lateinit var rxSchedulers: SchedulersProvider

	lateinit var viewModel: CricketWinVizViewModel
	var ballByBallFragment: BallByBallFragment2? = null

	companion object {}
	lateinit var battingFragment: BatterFragment
	lateinit var bowlingFragment: BowlerFragment

	val disposables = CompositeDisposable()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// viewModel is assigned only when a parent fragment exists, and onViewCreated reads it, so
		// this fragment must be nested inside another fragment.
		parentFragment?.let {
			viewModel = CricketViewModels.fixtureViewModel(
				it,
				rxSchedulers.ioScheduler(),
				rxSchedulers.mainScheduler()
			)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		disposables.dispose()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		battingFragment = BatterFragment()
		childFragmentManager.commit {
			replace(R.id.live_batting, battingFragment)
		}
		bowlingFragment = BowlerFragment()
		childFragmentManager.commit {
			replace(R.id.live_bowling, bowlingFragment)
		}
		// Observers are attached only after both child fragments are assigned, because the fixture
		// handler reads their bindings.
		viewModel.matchFixture.observe(viewLifecycleOwner, LiveUpdateHandler(this, 2)::invoke)
		viewModel.winVizStats.observe(viewLifecycleOwner, LiveUpdateHandler(this, 3)::invoke)
	}
}
