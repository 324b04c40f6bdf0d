package app.adapter2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CricketLineupsBinding
import dagger.hilt.android.internal.managers.f_2

class CricketLineupsFragment : Fragment() {
  private val bindingDelegate = f_2.f1(this, LineupsBindingFactory.BINDER)
  private var binding by bindingDelegate

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without a parent, so layout params on the XML root are not resolved against the
    // container.
    binding = CricketLineupsBinding.inflate(inflater)
    return binding.root
  }

  private lateinit var homeTeamAdapter: LineupsAdapter
  private lateinit var awayTeamAdapter: LineupsAdapter
  /**
   * Must be assigned before the group header is tapped; reading it unset throws
   * UninitializedPropertyAccessException.
   */
  lateinit var onPlayerClick: ((lineupsMember: LineupsMember?)->Unit?)
  var lineupOffset = 0F

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each view creation gets fresh adapters.
    homeTeamAdapter = LineupsAdapter(requireContext())
    awayTeamAdapter = LineupsAdapter(requireContext())

    binding.homeTeamList.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = homeTeamAdapter
    }

    binding.awayTeamList.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = awayTeamAdapter
    }

    binding.groupHeaderContainer.setOnClickListener {
      onClick()
    }
  }

  private fun onClick() {
    val updatePlayer = onPlayerClick
    // The header click always reports null, never a particular lineup member.
    updatePlayer.invoke(null)
  }
}
