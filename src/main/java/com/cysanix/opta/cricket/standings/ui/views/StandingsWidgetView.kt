/*
 * Shows a four-row excerpt of a standings group around a highlighted team. The header's T, NRR, NR
 * and D columns are hidden once at construction, so setData only has to pick and bind rows.
 */
package com.cysanix.opta.cricket.standings.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.standings.models.StandingsTable
import app.standings.StandingsSettings
import standingsui.BaseStandingsView

class StandingsWidgetView(context: Context, attributeSet: AttributeSet): BaseStandingsView(context, attributeSet) {
    init {
        inflate(context, R.layout.opta__cricket_standings_widget, this)
        val header = findViewById<View>(R.id.opta__cricket_standings_widget_header)
        header.findViewById<TextView>(R.id.opta_cricket_standings_header_t).visibility = View.GONE
        header.findViewById<View>(R.id.opta_cricket_standings_header_nrr).visibility = View.GONE
        header.findViewById<TextView>(R.id.opta_cricket_standings_header_nr).visibility = View.GONE
        header.findViewById<TextView>(R.id.opta_cricket_standings_header_d).visibility = View.GONE
    }
    override fun setData(data: StandingsTable) {
        // Prefers the group containing StandingsSettings.highlightedTeamId and falls back to the
        // first group. It returns without touching any row when there are no groups.
        val group = data.groups.find { group ->
            group.teams.any { it.id == StandingsSettings.highlightedTeamId }
        } ?: data.groups.firstOrNull()
        ?: return

        // First of the four rows shown around the highlighted team
        val highlightedIndex = group.teams.indexOfFirst { it.id == StandingsSettings.highlightedTeamId }
        // With 10 teams, index 5 gives rows 4–7, index 0 or -1 (not found) gives 0–3, and index 8
        // or 9 gives 6–9. With fewer than four teams the rows left over are hidden.
        val idx = if (highlightedIndex < 1) {
            0
        } else if (highlightedIndex > group.teams.size - 3) {
            // maxOf keeps idx at 0 for short groups: with 3 teams and the highlighted team at
            // index 1, 1 > 0, so idx becomes maxOf(0, -1) = 0.
            maxOf(0, group.teams.size - 4)
        } else {
            // Otherwise the highlighted team lands in the second row.
            highlightedIndex - 1
        }
        
        // Each of the four rows is shown and bound only when a team exists at that offset, and a
        // hidden row is not rebound. Every bind uses data.competitionId!!, which throws if it is
        // null.
        findViewById<View>(R.id.opta__cricket_standings_widget_row_1).visibility = if (group.teams.getOrNull(idx) == null) View.GONE else View.VISIBLE
        group.teams.getOrNull(idx)?.let { bindWidgetRow(this, data.competitionId!!, it, findViewById(R.id.opta__cricket_standings_widget_row_1)) }
        findViewById<View>(R.id.opta__cricket_standings_widget_row_2).visibility = if (group.teams.getOrNull(idx + 1) == null) View.GONE else View.VISIBLE
        group.teams.getOrNull(idx + 1)?.let { bindWidgetRow(this, data.competitionId!!, it, findViewById(R.id.opta__cricket_standings_widget_row_2)) }
        findViewById<View>(R.id.opta__cricket_standings_widget_row_3).visibility = if (group.teams.getOrNull(idx + 2) == null) View.GONE else View.VISIBLE
        group.teams.getOrNull(idx + 2)?.let { bindWidgetRow(this, data.competitionId!!, it, findViewById(R.id.opta__cricket_standings_widget_row_3)) }
        findViewById<View>(R.id.opta__cricket_standings_widget_row_4).visibility = if (group.teams.getOrNull(idx + 3) == null) View.GONE else View.VISIBLE
        group.teams.getOrNull(idx + 3)?.let { bindWidgetRow(this, data.competitionId!!, it, findViewById(R.id.opta__cricket_standings_widget_row_4)) }
    }
}
