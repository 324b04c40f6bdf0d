/*
 * Shows the squad grid for the team id passed in the arguments. That id fills the tracked screen
 * data and selects the SquadGridFragment placed in squad_frag, which reports item events back
 * here. Each resume sets up the toolbar with a back button.
 */
package squad

import actionbar.setupActionBar
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import tracking.trackScreen
import app.ui.binding2.viewBinding
import about.BaseFragment
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.squad.SquadFragmentViewModel
import com.cysanix.tracker2.models.TrackingEvent
import app.cricket.squad.SquadGridFragment
import cricketsquad.SquadListener

internal class SquadFragment : BaseFragment(R.layout.fragment_squad, 12), SquadListener {

    private val binding by viewBinding(SquadBinder.binder)
    val viewModel by viewModels<SquadFragmentViewModel>()
    private val trackingHelper = trackScreen(
        TrackingEvent.Screen.Data("Squad")
    )

    internal var teamId: Int = -1
    private lateinit var fragment: SquadGridFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The -1 applies only when there are no arguments; a bundle without the key gives 0 from
        // getInt.
        teamId = arguments?.getInt("teamId") ?: -1

        synchronized(trackingHelper) {
            // This must follow the teamId assignment, because the mapper copies fragment.teamId
            // into the screen data.
            trackingHelper.screenData = SquadTrackingMapper(this)(trackingHelper.screenData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses a grid the child manager already restored, so recreation adds no second one.
        fragment = childFragmentManager.findFragmentById(R.id.squad_frag) as? SquadGridFragment
            ?: SquadGridFragment.newInstance(teamId.toString()).also {
                childFragmentManager.beginTransaction()
                    .add(R.id.squad_frag, it)
                    .commit()
            }
        // This is set on every view creation, so a reused grid also reports here.
        fragment.squadItemListener = this
    }

    override fun onResume() {
        super.onResume()

        setupActionBar(requireActivity(), showToolbar = true, showBackButton = true)
    }

    companion object
}
