/*
 * Shows the match centre screen for one cricket fixture. onCreate builds a fixture view model and
 * starts loading the fixture named by the FIXTURE_ID_KEY argument. Once the view exists, each
 * loaded fixture goes both into the header fixture view and into GarreMexFragmentViewModel, whose
 * state stream drives tab setup. A scroll listener reports the scroll offset to the activity, and
 * a single global layout pass sizes the pager and the empty area to the scroll view.
 */
package app.garremex

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import about.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cricket.fixtures2.CricketWinVizViewModel
import app.events3.SchedulersProvider
import cricket.CricketViewModels
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel
import com.cysanix.tracker2.views.ViewPagerTrackingHelper
import app.ui.binding.viewBinding
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import com.cysanix.opta.cricket.fixtures.ui.views.CricketGarreMexFixtureView
import extensions.styleSystemBars
import extensions.updateForScroll
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class GarreMexFragment : BaseFragment(R.layout.fragment_match_centre, 6), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Built from the fragment's root view by GarreMexBinder.
     */
    val binding by viewBinding(GarreMexBinder)
    private lateinit var fixtureViewModel: CricketWinVizViewModel
    private val viewModel: GarreMexFragmentViewModel by viewModels()
    @Inject
    lateinit var rxSchedulers: SchedulersProvider
    @JvmField val trackingHelper = ViewPagerTrackingHelper(lifecycle)

    // Shared by onViewCreated and onPause so both register the same callback
    private val onScrollChanged: () -> Unit = {
        if (isAdded) {
            // isAdded stops a late scroll callback from calling requireActivity after the fragment
            // is detached, when it would throw.
            requireActivity().updateForScroll(binding.garreMexScroll.scrollY, false)
        }
    }

    /**
     * Read on first use; requireArguments throws if the fragment was given no arguments, and a
     * missing key yields 0.
     */
    val fixtureId by lazy {
        requireArguments().getInt("FIXTURE_ID_KEY")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // rxSchedulers must already be injected before this line, or the lateinit access throws.
        fixtureViewModel = CricketViewModels.fixtureViewModel(this, rxSchedulers.ioScheduler(), rxSchedulers.mainScheduler())
        fixtureViewModel.loadFixture(fixtureId, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null fixtures are ignored; a non-null one updates the header view and is handed on to
        // the screen view model.
        fixtureViewModel.matchFixture.observe(viewLifecycleOwner) { fixture ->
            (fixture as CricketFixture?)?.let { (binding.garreMex as CricketGarreMexFixtureView).setData(it); viewModel.loadFixture(it) }
        }

        // Collects only while the view lifecycle is at least STARTED, and builds a new
        // FixtureTabsSetup for every emitted state.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { FixtureTabsSetup(this, null).invoke(it, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.garreMexScroll.viewTreeObserver.addOnScrollChangedListener(
            ScrollDispatcher(onScrollChanged, 0),
        )

        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // With a 1200 px scroll view and 100 px tabs, the pager gets 1100 px; the empty area
        // likewise gets the scroll height minus the header height.
        binding.garreMexViewPager.layoutParams.height = binding.garreMexScroll.height - binding.garreMexTabLayout.height
        binding.garreMexEmpty.layoutParams.height = binding.garreMexScroll.height - binding.garreMex.height

        // Removed after the first pass so the heights are set once; view?. skips removal if the
        // fragment no longer has a view.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onPause() {
        super.onPause()
        binding.garreMexScroll.viewTreeObserver.removeOnScrollChangedListener(ScrollDispatcher(onScrollChanged, 0))
    }

    override fun onResume() {
        super.onResume()
        requireActivity().styleSystemBars(
            colorRes = R.color.colorPrimary,
            lightStatusBar = true,
            lightNavigationBar = true,
        )
    }

    internal companion object
}
