/*
 * Shows one team's squad as a two-column grid of rows. newInstance puts the team id into the
 * arguments, onCreate reads it back, onCreateView inflates and stores the binding, and
 * onViewCreated wires the grid. That wiring sets up the adapter, a two-span layout manager, a snap
 * helper and two divider decorations, and only then observes the squad and article data and asks
 * the view model for the squad. Each time squad data arrives it replaces the adapter's whole list
 * and redraws every row.
 */
package app.cricket.squad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.SportsListAdapter
import app.di.SquadInjector
import app.events.viewBinding
import cricketsquad.SquadListener
import squad.SquadViewModel
import squad.SquadFragment
import app.profile.ViewModelFactory
import recyclerlayout.CenterSnapHelper
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.squad.databinding.OptaCricketSquadGridFragmentBinding
import com.cysanix.opta.cricket.squad.ui.exceptions.NoTeamIdException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SquadGridFragment : Fragment() {

    companion object {
        /**
         * The "teamId" key written here must match the key read in onCreate.
         */
        fun newInstance(teamId: String) = SquadGridFragment().apply {
            arguments = bundleOf(
                "teamId" to teamId
            )
        }
    }

    private var teamId: String? = null
    lateinit var squadAdapter: SportsListAdapter
    private var binding by viewBinding(OptaCricketSquadGridFragmentBinding::bind)
    private lateinit var viewModel: SquadViewModel
    var squadItemListener: SquadListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing id makes creation fail with NoTeamIdException,
        // so teamId is non-null from here on.
        teamId = arguments?.getString("teamId") ?: throw NoTeamIdException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OptaCricketSquadGridFragmentBinding.bind(
            inflater.inflate(R.layout.opta__cricket_squad_grid_fragment, null, false)
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener's current value is handed over here, so assigning squadItemListener after
        // the view is created does not reach this adapter.
        squadAdapter = SportsListAdapter(squadItemListener)
        // Two spans match GridDividerDecoration, which treats even positions as the left column
        // and odd ones as the right.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = squadAdapter
        CenterSnapHelper().attachToRecyclerView(binding.recyclerView)

        // If the drawable cannot be loaded, the decoration keeps its default divider.
        val deco = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.opta__cricket_squad_grid_divider_verticle)
            ?.let { drawable -> deco.setDrawable(drawable) }
        binding.recyclerView.addItemDecoration(deco)

        // This adds left and right offsets by position parity, on top of the vertical divider
        // above.
        val deco2 = GridDividerDecoration(this, requireContext())
        ContextCompat
            .getDrawable(requireContext(), R.drawable.opta__cricket_squad_grid_divider_horizontal)
            ?.let { drawable -> deco2.setDrawable(drawable) }
        binding.recyclerView.addItemDecoration(deco2)

        viewModel = ViewModelProvider(this, ViewModelFactory(SquadInjector.squadRepo, Schedulers.io(), AndroidSchedulers.mainThread())).get(SquadViewModel::class.java)
        viewModel.squadLiveData.observe(viewLifecycleOwner) { squad -> squadAdapter.data = squad; squadAdapter.notifyDataSetChanged() }
        // The rows read the host's profile articles when bound, so they are bound again when the articles arrive.
        (squadItemListener as? SquadFragment)?.viewModel?.articles?.observe(viewLifecycleOwner) { squadAdapter.notifyDataSetChanged() }
        // The load starts last, so both observers are already registered when results come back.
        teamId?.let { teamId -> viewModel.getSquad(teamId) }
    }
}
