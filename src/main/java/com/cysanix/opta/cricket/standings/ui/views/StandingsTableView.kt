/*
 * Renders cricket standings as a vertical list that setData rebuilds from scratch on each call.
 * The init block reads a style attribute once and picks one of two layout sets. setData then walks
 * the groups, adding an optional group header, a column header and one row per team, all inflated
 * against the same table container.
 */
package com.cysanix.opta.cricket.standings.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.standings.models.StandingsTable
import app.util3.Utils2
import app.standings.StandingsSettings
import standingsui.BaseStandingsView

class StandingsTableView(context: Context, attributeSet: AttributeSet): BaseStandingsView(context, attributeSet) {
    /**
     * Set only in setData, so calling createHeaderView before the first setData fails on an
     * uninitialized property.
     */
    lateinit var inflater: LayoutInflater;
    private val style: Int
    /**
     * True only for style 1; it decides whether group headers carry competition branding and hold
     * the column header.
     */
    private var compact = false

    /**
     * Style 0 defaults; init reassigns all three once the style is known.
     */
    private var groupHeaderLayout = R.layout.opta__cricket_standings_group_header
    private var headerLayout = R.layout.opta__cricket_standings_header
    private var rowLayout = R.layout.opta__cricket_standings_row

    /**
     * Inflated with the table as parent but not attached. The NRR column shows unless the
     * competition is in the hidden list, and the draws column shows only for competitions listed
     * as having draws.
     */
    fun createHeaderView(competitionId: Int): View {
        val headerView = inflater.inflate(headerLayout, findViewById(R.id.opta__cricket_standings_table), false)
        val nrrHidden = StandingsSettings.nrrHiddenCompetitions
        headerView.findViewById<TextView>(R.id.opta_cricket_standings_header_nrr).visibility = if (competitionId in nrrHidden) View.GONE else View.VISIBLE
        headerView.findViewById<TextView>(R.id.opta_cricket_standings_header_d).visibility = if (competitionId in StandingsSettings.drawCompetitions) View.VISIBLE else View.GONE

        return headerView
    }

    init {
        inflate(context, R.layout.opta__cricket_standings_table, this)
        val attributes = context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.StandingsTableView,
                0, 0)
        // Reads index 0 of the styled attributes, or 0 when it is unset.
        style = attributes.getInt(0, 0)
        attributes.recycle()
        // Style 1 uses the card layouts with the competition name in the group header
        if (style == 1) {
            compact = true
            groupHeaderLayout = R.layout.opta__cricket_standings_group_header_1
            headerLayout = R.layout.opta__cricket_standings_header_1
            rowLayout = R.layout.opta__cricket_standings_row_1
        } else {
            compact = false
            groupHeaderLayout = R.layout.opta__cricket_standings_group_header
            headerLayout = R.layout.opta__cricket_standings_header
            rowLayout = R.layout.opta__cricket_standings_row
        }
    }
    override fun setData(data: StandingsTable) {
        inflater = LayoutInflater.from(context)
        if (data.groups.isNotEmpty()) {
            findViewById<TextView>(R.id.opta__cricket_standings_table_error).visibility = View.GONE
            // Clearing first keeps repeated calls from piling up rows.
            findViewById<LinearLayout>(R.id.opta__cricket_standings_table).removeAllViews()
            (if (StandingsSettings.reverseGroups) data.groups.asReversed() else data.groups).withIndex().forEach { (i, group) ->
                if (compact || data.groups.size > 1) {
                    // This branch runs for every group in compact mode, but in style 0 only with
                    // two or more groups, so a single style-0 group has no group header.
                    val competitionId = data.competitionId
                    val competitionName = data.competitionName

                    val groupContainer = inflater.inflate(groupHeaderLayout, findViewById(R.id.opta__cricket_standings_table), false)
                    val view = groupContainer.findViewById<TextView>(R.id.opta_cricket_standings_group_header)
                    view.text = group.name
                    if (!compact) {
                        // i follows the displayed order, so with reverseGroups the rounded top
                        // goes on the data's last group; later headers get a flat colour.
                        if (i == 0) {
                            view.setBackgroundResource(R.drawable.opta__cricket_standings_header_rounded_corners)
                        } else {
                            view.setBackgroundResource(R.color.opta__cricket_standings_header)
                        }
                    }
                    // Colours apply only when competitionColors has an entry for the id. The name,
                    // crest and column header are set regardless, each skipped if the layout lacks
                    // that view.
                    if (compact && competitionId != null) {
                        StandingsSettings.competitionColors[competitionId]?.let {
                            (groupContainer as? CardView)?.setCardBackgroundColor(it.competitionColor)
                            groupContainer.findViewById<TextView>(R.id.opta_cricket_standings_group_header_comp_name)?.setTextColor(it.competitionTextColor)
                            groupContainer.findViewById<TextView>(R.id.opta_cricket_standings_group_header)?.setTextColor(it.competitionTextColor)
                        }
                        groupContainer.findViewById<TextView>(R.id.opta_cricket_standings_group_header_comp_name)?.text = competitionName
                        groupContainer.findViewById<ImageView>(R.id.opta_cricket_standings_group_header_comp_logo)?.let { Utils2.loadImageUrl(it, context.getString(R.string.opta__cricket_standings_competition_crests_url, competitionId.toString())) }
                        // Compact mode nests the column header inside the group header rather than
                        // adding it as its own list item.
                        groupContainer.findViewById<FrameLayout>(R.id.opta_cricket_group_header_1_header)?.addView(createHeaderView(competitionId))
                    }
                    findViewById<LinearLayout>(R.id.opta__cricket_standings_table)?.addView(groupContainer)
                }
                if (!compact) {
                    // Two style-0 groups give a group header, a column header and rows, then the
                    // same again.
                    findViewById<LinearLayout>(R.id.opta__cricket_standings_table).addView(createHeaderView(data.competitionId!!))
                }
                group.teams.forEach {
                    val row = inflater.inflate(rowLayout, findViewById(R.id.opta__cricket_standings_table), false)
                    bindRow(
                        data.competitionId!!,
                        it,
                        row,
                        showTeamNumber = false,
                        groupSize = group.teams.size,
                        style = style
                    )
                    // Rows are attached only after bindRow has filled them.
                    findViewById<LinearLayout>(R.id.opta__cricket_standings_table).addView(row)
                }
            }
        } else {
            // Only the error text is shown here; rows from an earlier call stay in place.
            findViewById<TextView>(R.id.opta__cricket_standings_table_error).visibility = View.VISIBLE
        }
    }
}
