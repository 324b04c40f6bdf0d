/*
 * Inflates the live bowler layout and keeps its binding through a delegate. The companion's
 * bindBowlerRow fills one bowler row on a ConstraintLayout from a CricketBowler, using the fixture
 * for the player's name. The caller decides whether the row's activity indicator is shown.
 */
package braredex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.BrareDexBowlerBinding
import app.events.viewBinding
import com.airbnb.lottie.LottieAnimationView
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketBowler
import com.cysanix.opta.cricket.fixtures.data.CricketFixture

class BowlerFragment : Fragment() {

    var binding: BrareDexBowlerBinding by viewBinding(BowlerBindingFunction)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, any layout_ attributes on the layout's root are not applied.
        val view = inflater.inflate(R.layout.opta__fragment_cricket_live_bowler, null, false)
        binding = BrareDexBowlerBinding.bind(view)

        return binding.root
    }

    companion object {
        @JvmStatic
        fun bindBowlerRow(layout: ConstraintLayout, bowler: CricketBowler, fixture: CricketFixture?, isActive: Boolean) {
            // The text is null, so the view is blank, when the fixture is null or lacks this
            // player.
            layout.findViewById<TextView>(R.id.opta__cricket_live_bowler_row_player).text = fixture?.getPlayer(bowler.id)?.fullName
            layout.findViewById<TextView>(R.id.opta__cricket_live_bowler_row_o).text = bowler.oversBowled.toString()
            layout.findViewById<TextView>(R.id.opta__cricket_live_bowler_row_r).text = bowler.runsConceded.toString()
            layout.findViewById<TextView>(R.id.opta__cricket_live_bowler_row_w).text = bowler.wicketsTaken.toString()
            layout.findViewById<TextView>(R.id.opta__cricket_live_bowler_row_m).text = bowler.maidensBowled.toString()
            // A null economy shows as "0.0". Double.toString does not fix the decimals, unlike the
            // batter strike rate, so 4.5 shows as "4.5" and 4.333333 keeps every digit.
            layout.findViewById<TextView>(R.id.opta__cricket_live_bowler_row_econ).text = (bowler.economy ?: 0.0).toString()

            // Visibility comes from the isActive argument rather than any field on the bowler, so
            // the caller chooses which row is marked.
            layout.findViewById<LottieAnimationView>(R.id.opta__cricket_live_bowler_row_player_indicator).visibility = if (isActive) View.VISIBLE else View.GONE
        }
    }
}
