/*
 * Shows the tables for the competition ids passed in the arguments as a horizontal list that snaps
 * page by page, and reloads them on every resume. onCreate builds the view model from the injected
 * schedulers, so rxSchedulers must be injected before then. The view model's standings reach the
 * adapter through ChangeHandler. Whenever scrolling stops, updateSelectedTable sets the title, app
 * bar colour and tracking event from the table in view.
 */
package standings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import about.ScreenFragment
import appbar.setAppBarState
import com.cysanix.hampshire.R
import com.cysanix.tracker2.models.TrackingEvent
import app.ui.binding.viewBinding
import com.cysanix.opta.cricket.standings.models.StandingsTable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.time.Duration
import java.time.ZonedDateTime
import javax.inject.Inject
import app.events3.SchedulersProvider
import standings.ui.StandingsAdapter
import app.standings.StandingsSettings
import app.ui3.ChangeHandler
import tracking.PushTracker

class StandingsFragment : ScreenFragment(R.layout.fragment_standings) {
	val binding by viewBinding(StandingsBinder)

	/**
	 * Null only when the fragment has no arguments. compIds, read through requireNotNull, throws
	 * on first use if COMP_IDS is absent.
	 */
	val selectedCompId by lazy(ArgumentProvider(this, 1))
	private val compIds by lazy(ArgumentProvider(this, 0))

	/**
	 * True until the first updateSelectedTable call, and only that call scrolls the list to the
	 * starting table.
	 */
	private var scrollPending = true

	private lateinit var standingsViewModel: StandingsViewModel
	lateinit var standingsAdapter: StandingsAdapter
	private lateinit var standingsLayoutManger: LinearLayoutManager

	@Inject
	lateinit var rxSchedulers: SchedulersProvider

	private var screenData: TrackingEvent.Screen.Data? = null
	private var startTime: ZonedDateTime? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		screenData = TrackingEvent.Screen.Data("League Tables")
		startTime = ZonedDateTime.now()

		standingsViewModel =
			StandingsSettings.createViewModel(this, rxSchedulers.ioScheduler(), rxSchedulers.mainScheduler())
	}

	override fun onResume() {
		super.onResume()
		setAppBarState(
			requireActivity(),
			rectColour = R.color.colorPrimary,
			showMenu = true,
		)

		// Runs on every resume, so returning to the screen reloads the tables.
		standingsViewModel.loadStandings(compIds as List<Int>)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		standingsAdapter = StandingsAdapter(null, false)
		standingsLayoutManger = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

		binding.list.apply {
			layoutManager = standingsLayoutManger
			adapter = standingsAdapter
		}

		PagerSnapHelper().attachToRecyclerView(binding.list)

		// Each time the list settles, the table in view becomes the selected one.
		binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				// findFirstVisibleItemPosition gives NO_POSITION for an empty list, and
				// updateSelectedTable turns that into 0.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) updateSelectedTable(standingsLayoutManger.findFirstVisibleItemPosition())
			}
		})

		// Shows the tables, scrolled to the selected competition's.
		standingsViewModel.standings.observe(viewLifecycleOwner, ChangeHandler(this, 3))
	}

	fun updateSelectedTable(position: Int?) {
		// without a position, fall back to the competition passed in the arguments
		var position = position ?: (compIds as List<Int?>).indexOf(selectedCompId as Int?)
		if (position == RecyclerView.NO_POSITION) {
			position = 0
		}
		binding.titleView.text = standingsAdapter.competitionNameAt(position)

		if (scrollPending) {
			scrollPending = false
			binding.list.scrollToPosition(position)
		}

		val activity = requireActivity()
		val adapter = standingsAdapter
		val context = requireContext()
		val index = Math.max(0, position)
		// header drawable of the shown competition, 0 when there is none
		var startingColour = 0
		if (adapter.itemCount > index) {
			// getIdentifier returns 0 when no drawable has the built name, and in that case the
			// app bar falls back to colorPrimary below.
			startingColour = context.resources.getIdentifier(
				"opta_cricket_standings_header_${(adapter.currentList[index] as StandingsTable).competitionId}",
				"drawable",
				context.packageName,
			)
		}

		setAppBarState(
			activity,
			rectColour = if (startingColour == 0) R.color.colorPrimary else startingColour,
			showMenu = true,
		)

		// Both are set in onCreate. If either is missing, these returns skip tracking, but only
		// after the title and app bar have already been updated.
		val screenData = screenData ?: return
		val startTime = startTime ?: return
		val newData = screenData.copy(
			contentId = selectedCompId.toString(),
			contentDescription = standingsAdapter.competitionNameAt(position),
		)
		// The duration is measured from onCreate, so each settled scroll reports the time since
		// the fragment was created, not since the previous event.
		val event = TrackingEvent.Screen(
			newData,
			Duration.between(startTime, ZonedDateTime.now()),
			startTime,
		)
		PushTracker.instance().track(event)
	}

	companion object
}
