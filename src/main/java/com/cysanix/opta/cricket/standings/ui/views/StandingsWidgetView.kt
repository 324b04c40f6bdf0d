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
        // The widget header shows none of these four columns.
        header.findViewById<TextView>(R.id.opta_cricket_standings_header_t).visibility = View.GONE
        header.findViewById<View>(R.id.opta_cricket_standings_header_nrr).visibility = View.GONE
        header.findViewById<TextView>(R.id.opta_cricket_standings_header_nr).visibility = View.GONE
        header.findViewById<TextView>(R.id.opta_cricket_standings_header_d).visibility = View.GONE
    }
    override fun setData(data: StandingsTable) {
        // The group holding the highlighted team is preferred, else the first group; with no
        // groups the rows keep their earlier contents.
        val group = data.groups.find { group ->
            group.teams.any { it.id == StandingsSettings.highlightedTeamId }
        } ?: data.groups.firstOrNull()
        ?: return

        // First of the four rows shown around the highlighted team
        val highlightedIndex = group.teams.indexOfFirst { it.id == StandingsSettings.highlightedTeamId }
        // Needs at least four teams. With 10 teams, index 5 gives rows 4–7, index 0 or -1 (not
        // found) gives 0–3, and index 8 or 9 gives 6–9.
        val idx = if (highlightedIndex < 1) {
            0
        } else if (highlightedIndex > group.teams.size - 3) {
            group.teams.size - 4
        } else {
            highlightedIndex - 1
        }
        
        bindWidgetRow(this, data.competitionId!!, group.teams[idx], findViewById(R.id.opta__cricket_standings_widget_row_1))
        bindWidgetRow(this, data.competitionId!!, group.teams[idx + 1], findViewById(R.id.opta__cricket_standings_widget_row_2))
        bindWidgetRow(this, data.competitionId!!, group.teams[idx + 2], findViewById(R.id.opta__cricket_standings_widget_row_3))
        bindWidgetRow(this, data.competitionId!!, group.teams[idx + 3], findViewById(R.id.opta__cricket_standings_widget_row_4))
    }
}
