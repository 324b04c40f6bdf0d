/*
 * Shows the home and away teams of fixture in two vertical lists under a titled header.
 * onCreateView inflates the layout and stores the binding, and onViewCreated reads it back to wire
 * one adapter per list and fill them from fixture, so fixture must be set before the view is
 * created. Tapping the header calls onPlayerClick with null. lineupOffset records the container's
 * laid-out height once the first layout pass has run.
 */
package app.adapter2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CricketLineupsBinding
import app.ui.binding.viewBinding
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import com.cysanix.opta.cricket.fixtures.data.CricketPlayer

class CricketLineupsFragment : Fragment() {
  private val bindingDelegate = viewBinding(LineupsBindingFactory.BINDER)
  /**
   * Assigned in onCreateView; onViewCreated reads it, so it must hold a binding before that point.
   */
  var binding by bindingDelegate

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The layout is inflated without a parent, then bound; the root is what the fragment returns.
    binding = CricketLineupsBinding.bind(inflater.inflate(R.layout.opta__fragment_cricket_lineups, null, false))
    return binding.root
  }

  private lateinit var homeTeamAdapter: SportsListAdapter
  private lateinit var awayTeamAdapter: SportsListAdapter
  /**
   * Must be assigned before the header is tapped, or reading it in onClick throws
   * UninitializedPropertyAccessException.
   */
  lateinit var onPlayerClick: ((lineupsMember: CricketPlayer?)->Unit?)
  /**
   * Stays 0 until the posted callback runs, and stays 0 if the fragment is not visible at that
   * moment.
   */
  var lineupOffset = 0F
  /** The match whose teams are listed; set before the fragment is added. */
  var fixture: CricketFixture? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    homeTeamAdapter = SportsListAdapter(requireContext())
    awayTeamAdapter = SportsListAdapter(requireContext())

    binding.homeTeamList.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = homeTeamAdapter
    }

    binding.awayTeamList.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = awayTeamAdapter
    }
    binding.groupHeader.text = getString(R.string.opta__cricket_lineups_title)
    // A null fixture passes null data to both adapters.
    homeTeamAdapter.data = fixture?.homeTeam
    awayTeamAdapter.data = fixture?.awayTeam
    // The open height the header's collapse animation (ClickHandler 12) returns to, once laid out (if still shown,
    // as the match details card reads its height).
    view.post { if (isVisible) lineupOffset = binding.container.height.toFloat() }

    binding.groupHeaderContainer.setOnClickListener {
      onClick()
    }
  }

  private fun onClick() {
    // Always passes null rather than a player, so a header tap never identifies a team member.
    val updatePlayer = onPlayerClick
    updatePlayer.invoke(null)
  }
}
