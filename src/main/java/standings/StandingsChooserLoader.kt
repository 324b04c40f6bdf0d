package standings

import app.bridge.TableFilter
import app.bridge.TableFilterList
import com.cysanix.hampshire.features.standings.StandingsChooserViewModel

/**
 * Fills the chooser with the competitions of TableFilterList, in their order.
 */
class StandingsChooserLoader(private val viewModel: StandingsChooserViewModel) {

    fun load() {
        @Suppress("UNCHECKED_CAST")
        viewModel.mutableState.value = StandingsState(TableFilterList.FILTERS as List<TableFilter>)
    }
}
