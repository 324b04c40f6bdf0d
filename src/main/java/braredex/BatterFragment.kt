/*
 * Inflates the live batter layout and keeps its binding through a delegate. The companion's
 * bindBatterRow fills one scorecard row from a CricketBatsman: it takes the player's name from the
 * fixture, shows the counts as text, works out a strike rate to two decimals, and shows an
 * animated indicator only for the striker. It works on any ConstraintLayout that holds those row
 * ids and needs no fragment instance.
 */
package braredex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.BrareDexBatterBinding
import app.events.viewBinding
import com.airbnb.lottie.LottieAnimationView
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketBatsman
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import java.text.NumberFormat

class BatterFragment : Fragment() {

    /**
     * Declared var so onCreateView can assign the binding through the delegate's setter.
     */
    var binding: BrareDexBatterBinding by viewBinding(BatterBindingFunction)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, any layout_ attributes on the layout's root are not applied, because
        // there is no parent to produce layout params from.
        val view = inflater.inflate(R.layout.opta__fragment_cricket_live_batter, null, false)
        binding = BrareDexBatterBinding.bind(view)

        return binding.root
    }

    companion object {
        @JvmStatic
        fun bindBatterRow(layout: ConstraintLayout, batsman: CricketBatsman, fixture: CricketFixture?) {
            // If the fixture is null or has no player with this id, the text is null and the
            // TextView shows nothing.
            layout.findViewById<TextView>(R.id.opta__cricket_live_batter_row_player).text = fixture?.getPlayer(batsman.id)?.fullName
            layout.findViewById<TextView>(R.id.opta__cricket_live_batter_row_r).text = batsman.runsScored.toString()
            layout.findViewById<TextView>(R.id.opta__cricket_live_batter_row_b).text = batsman.ballsFaced.toString()
            layout.findViewById<TextView>(R.id.opta__cricket_live_batter_row_4).text = batsman.foursScored.toString()
            layout.findViewById<TextView>(R.id.opta__cricket_live_batter_row_6).text = batsman.sixesScored.toString()
            // Strike rate is runs per 100 balls: 45 runs off 30 balls gives 150.0, shown as
            // "150.00". With zero balls faced it stays 0.0, avoiding division by zero. The format
            // follows the default locale, so the decimal separator can vary.
            layout.findViewById<TextView>(R.id.opta__cricket_live_batter_row_sr).text = {
                val sr = if (batsman.ballsFaced > 0) (batsman.runsScored.toDouble() / batsman.ballsFaced) * 100.0 else 0.0
                val format = NumberFormat.getNumberInstance().apply {
                    maximumFractionDigits = 2
                    minimumFractionDigits = 2
                }

                format.format(sr)
            }.invoke()

            // GONE rather than INVISIBLE, so non-strikers take no space for the indicator.
            layout.findViewById<LottieAnimationView>(R.id.opta__cricket_live_batter_row_player_indicator).visibility = if (batsman.striker) View.VISIBLE else View.GONE
        }
    }
}
