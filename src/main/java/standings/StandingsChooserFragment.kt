/*
 * Shows a vertical list of competitions to pick a league table from and forwards each pick to the
 * view model. The view model's state is collected only while the view lifecycle is at least
 * STARTED. Each emission replaces the adapter's list with that state's competitions.
 */
package standings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import about.ScreenFragment
import appbar.setAppBarState
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.standings.StandingsChooserViewModel
import com.cysanix.tracker2.models.TrackingEvent
import app.bridge.TableFilter
import app.ui.binding.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import standings.ui.CompetitionChooserAdapter
import tracking.trackScreen

class StandingsChooserFragment : ScreenFragment(R.layout.fragment_standings_chooser) {
	private val binding by viewBinding(StandingsChooserBinder)
	private val viewModel by viewModels<StandingsChooserViewModel>()

	init {
		// Called at construction, so it runs once per fragment instance and not again when the
		// view is recreated.
		trackScreen(TrackingEvent.Screen.Data("Choose League Table"))
	}

	override fun onResume() {
		super.onResume()
		setAppBarState(
			requireActivity(),
			showMenu = true,
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val adapter = CompetitionChooserAdapter(::onSelected)
		binding.list.apply {
			this.layoutManager = LinearLayoutManager(requireContext())
			this.adapter = adapter
		}

		// Collection is launched in the view lifecycle scope, so it ends when the view is
		// destroyed and a fresh collector starts in the next onViewCreated.
		viewModel.state
			.flowWithLifecycle(viewLifecycleOwner.lifecycle)
			.onEach {
				adapter.submitList(it.competitions)
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	private fun onSelected(compId: Int) {
		viewModel.onSelected(compId)
	}

	companion object
}
