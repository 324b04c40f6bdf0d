/*
 * Builds a collapsible match-details card for a cricket fixture. A fixture given to newInstance is
 * kept in a plain field. onViewCreated turns it into label/detail rows and adds them to groupRows:
 * venue, then toss, then one row per official. After layout, a posted block runs the b_2 task with
 * code 10 and copies containerHeight into offset. Header clicks go to ClickHandler with code 13,
 * which reads that state back.
 */
package app.cricket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import binding.viewBinding
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import app.binding.CricketMatchDetailsBinding
import app.click.ClickHandler
import androidx.activity.b_2

class CricketMatchDetailsFragment : Fragment() {
    var binding: CricketMatchDetailsBinding by viewBinding(CricketBindingAdapter)

    companion object {
        fun newInstance(fixture: CricketFixture): CricketMatchDetailsFragment {
            return CricketMatchDetailsFragment().apply {
                this.fixture = fixture
            }
        }
    }

    var fixture: CricketFixture? = null
    /**
     * Float copy of containerHeight, taken inside the posted block in onViewCreated; it stays 0
     * until that block runs.
     */
    var offset = 0f
    /** The card's full height, measured once laid out; the collapse animation runs back to it. */
    var containerHeight: Int = 0
    var callback: ((Any?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val detailsBinding = CricketMatchDetailsBinding.bind(inflater.inflate(R.layout.opta__fragment_cricket_match_details, null, false))
        binding = detailsBinding
        return detailsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            groupHeader.text = getString(R.string.opta__cricket_match_details_title)
            // With no fixture no rows are added, but the header text, the posted block and the
            // click listener still run. The venue row joins venue and city with ", " and skips
            // nulls, so a venue "Ground" with no city gives just "Ground".
            fixture?.let { fixture ->
                val rows = mutableListOf(getString(R.string.opta__cricket_match_details_venue) to
                    listOfNotNull(fixture.venue.venue, fixture.venue.venueCity).joinToString(", "))
                // A toss row appears only when tossTeamId is set. If neither the home nor the away
                // team has that id, the team part is empty: a decision "bat" fills toss_detail
                // with "" and "bat".
                fixture.tossTeamId?.let { id ->
                    val team = listOfNotNull(fixture.homeTeam, fixture.awayTeam).firstOrNull { it.id == id }?.name.orEmpty()
                    rows += getString(R.string.opta__cricket_match_details_toss) to
                        getString(R.string.opta__cricket_match_details_toss_detail, team, fixture.tossDecision.orEmpty())
                }
                // An official with no type gets the umpire label. The name is knownName, or else
                // first and last names joined by a space with nulls skipped, so only a firstName
                // "A" gives "A".
                fixture.officials.orEmpty().forEach { official ->
                    rows += getString(official.officialType?.label ?: R.string.opta__cricket_match_details_official_umpire) to
                        (official.knownName ?: listOfNotNull(official.firstName, official.lastName).joinToString(" "))
                }
                // The venue row is always built first, so setFirst(true) lands on it and every
                // toss or official row gets false.
                rows.forEachIndexed { i, (label, detail) ->
                    groupRows.addView(CricketMatchDetailsRow(requireContext()).also { it.setLabel(label); it.setDetail(detail); it.setFirst(i == 0) })
                }
            }
            // The open height the header's collapse animation (ClickHandler 13) returns to, once laid out.
            view.post { b_2(this@CricketMatchDetailsFragment, 10).run(); offset = containerHeight.toFloat() }
            groupHeader.setOnClickListener(ClickHandler(this@CricketMatchDetailsFragment, 13))
        }

    }

}
