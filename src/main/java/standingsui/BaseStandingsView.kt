package standingsui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.standings.StandingsSettings
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.standings.models.StandingsTable
import com.cysanix.opta.cricket.standings.models.StandingsTeam
import java.util.Locale

/**
 * A view showing one competition's table; subclasses lay out the rows, this class fills them.
 */
abstract class BaseStandingsView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    abstract fun setData(data: StandingsTable)

    /**
     * Fills a table row: position, name, P, W, L, T, NR, D and NRR (per the competition's settings)
     * and points; the club's own team is set in bold. The row's layout (the table's [style]) carries
     * its look, so [showTeamNumber], [groupSize] and [style] change nothing here.
     */
    fun bindRow(competitionId: Int, team: StandingsTeam, row: View, showTeamNumber: Boolean, groupSize: Int, style: Int) {
        bindWidgetRow(this, competitionId, team, row)
        row.findViewById<TextView>(R.id.opta_cricket_standings_row_t).apply { visibility = View.VISIBLE; text = count(team.tied) }
        row.findViewById<TextView>(R.id.opta_cricket_standings_row_nr).apply { visibility = View.VISIBLE; text = count(team.noResult) }
        row.findViewById<TextView>(R.id.opta_cricket_standings_row_d).apply {
            visibility = if (competitionId in StandingsSettings.drawCompetitions) View.VISIBLE else View.GONE
            text = count(team.drawn)
        }
        row.findViewById<TextView>(R.id.opta_cricket_standings_row_nrr).apply {
            visibility = if (competitionId in StandingsSettings.nrrHiddenCompetitions) View.GONE else View.VISIBLE
            text = team.runRate?.let { String.format(Locale.UK, "%.3f", it) } ?: "-"
        }
    }

    /** Fills the columns a widget row shows: position, name, P, W, L and points; hides the rest. */
    fun bindWidgetRow(view: BaseStandingsView, competitionId: Int, team: StandingsTeam, row: View) {
        row.findViewById<TextView>(R.id.opta_cricket_standings_row_position).text = team.position.toString()
        row.findViewById<TextView>(R.id.opta_cricket_standings_row_name).apply {
            text = team.name
            setTypeface(null, if (team.id == StandingsSettings.highlightedTeamId) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        }
        row.findViewById<TextView>(R.id.opta_cricket_standings_row_p).text = count(team.played)
        row.findViewById<TextView>(R.id.opta_cricket_standings_row_w).text = count(team.won)
        row.findViewById<TextView>(R.id.opta_cricket_standings_row_l).text = count(team.lost)
        row.findViewById<TextView>(R.id.opta_cricket_standings_row_pts).text = team.points?.let { if (it % 1.0 == 0.0) it.toInt().toString() else it.toString() } ?: "-"
        for (id in intArrayOf(R.id.opta_cricket_standings_row_t, R.id.opta_cricket_standings_row_nr, R.id.opta_cricket_standings_row_d, R.id.opta_cricket_standings_row_nrr)) {
            row.findViewById<View>(id).visibility = View.GONE
        }
    }

    private fun count(value: Int?): String = value?.toString() ?: "-"
}
