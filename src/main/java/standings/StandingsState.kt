package standings

import app.bridge.TableFilter

/**
 * The competitions the table chooser lists.
 */
data class StandingsState(
    val competitions: List<TableFilter>
)
