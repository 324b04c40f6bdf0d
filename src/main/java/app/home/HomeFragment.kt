/*
 * Hosts the home screen list and keeps it in step with two view models: the home HomeViewModel and
 * a StandingsViewModel built in onCreate. Their states are merged into a HomeStandingsPayload, and
 * each payload is handed to a new HomeStateCollector that updates the refresh spinner and rebuilds
 * the adapter items. View-model events go to a new HomeEventHandler, and the adapter's click
 * callbacks publish navigation events. standingsViewModel is assigned in onCreate and read in
 * onResume, onViewCreated and the refresh listener, so it must exist before those run; Android
 * calls onCreate first.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.home.HomeViewModel
import com.cysanix.tracker2.models.TrackingEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.configure
import cricket.CricketViewModels.ballViewModel
import app.base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import app.standings.StandingsSettings
import standings.StandingsViewModel
import app.ui.binding2.viewBinding2
import app.ui3.UiUtils
import app.ui3.CoroutineDispatchers
import app.events3.SchedulersProvider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import recyclerlayout.ItemInsets
import recyclerlayout.SpacingDecoration
import tracking.trackScreen
import android.graphics.Rect
import androidx.core.view.WindowCompat

@AndroidEntryPoint
class HomeFragment : BaseFragment(R.layout.fragment_home) {

    /**
     * Not private because HomeStateCollector reads it to toggle swipeRefresh.
     */
    val binding by viewBinding2(HomeBindingFactory)

    /**
     * Hilt injects fields during onAttach, so they are set before onCreate reads the schedulers.
     */
    @Inject
    lateinit var rxSchedulers: SchedulersProvider

    @Inject
    lateinit var dispatchers: app.ui3.CoroutineDispatchers

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var standingsViewModel: StandingsViewModel

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Runs at construction, so the screen is tracked once per fragment instance, not on each
     * resume or view recreation.
     */
    init {
        val data = TrackingEvent.Screen.Data("Home")
        trackScreen(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ballViewModel(this, rxSchedulers.ioScheduler(), AndroidSchedulers.mainThread())

        standingsViewModel = StandingsSettings.createViewModel(
            this,
            rxSchedulers.ioScheduler(),
            AndroidSchedulers.mainThread()
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen hides the toolbar again and reloads
        // standings with the current filter ids.
        configure(requireActivity(), showToolbar = false)
        standingsViewModel.loadStandings(viewModel.tableFilterIds())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The integer picks the destination in NavigationCommand: for example, 2 publishes TAB_8
        // and 5 opens the squad screen, while 6 falls to the else branch and publishes TAB_3 like
        // 4. In TableNavigationCommand, 0 opens standings and 1 opens a match.
        val adapter = HomeAdapter(
            /* onTablesClicked = */ NavigationCommand(viewModel, 2),
            /* onTableClicked = */ TableNavigationCommand(viewModel, 0),
            /* onSquadButtonClicked = */ NavigationCommand(viewModel, 5),
            /* onMoreTicketsButtonClicked = */ NavigationCommand(viewModel, 4),
            /* onMoreExploreButtonClicked = */ NavigationCommand(viewModel, 3),
            /* onAboutButtonClicked = */ NavigationCommand(viewModel, 0),
            /* onAllNewsClicked = */ NavigationCommand(viewModel, 1),
            /* onFixtureClicked = */ TableNavigationCommand(viewModel, 1),
            /* onBuyTicketsClicked = */ NavigationCommand(viewModel, 6),
        )

        // Change animations are turned off so rebinding items with new data does not cross-fade.
        // The cast assumes the default animator is a SimpleItemAnimator.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(
                SpacingDecoration(
                    mapOf(
                        6 to ItemInsets(0, UiUtils.dpToPx(8), 0, 5),
                        0 to ItemInsets(
                            Rect(0, 0, 0, UiUtils.dpToPx(32))
                        )
                    ), null, null, null, 30
                )
            )
        }

        // combine emits nothing until both the home state and the standings LiveData have produced
        // a value. After that, a change in either one re-emits the pair with the other's latest
        // value. flowWithLifecycle collects only while the view is at least STARTED.
        combine(
            viewModel.state,
            standingsViewModel.standings.asFlow()
        ) { viewState, tableState -> HomeStandingsPayload(viewState, tableState) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { HomeStateCollector(this, adapter, dispatchers).collect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Events are collected only while the view is STARTED, so an error snackbar is never shown
        // on a stopped view.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { HomeEventHandler(this).handle(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Pull-to-refresh reloads both sources. The spinner is turned off by HomeStateCollector
        // once the home status stops loading.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshJob()
            standingsViewModel.loadStandings(viewModel.tableFilterIds())
        }

        // A colour of 0 makes the status bar transparent, and light appearance switches its icons
        // to dark so they show over the content.
        requireActivity().window.statusBarColor = 0
        WindowCompat.getInsetsController(requireActivity().window, view).isAppearanceLightStatusBars = true

        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView, _, _, _, _ ->
        }

        // The feed is loaded on every view creation, using a news category id taken from
        // resources.
        val newsCategoryId = getString(R.string.news_category_id)
        viewModel.loadHomeFeed(newsCategoryId)
    }
}
