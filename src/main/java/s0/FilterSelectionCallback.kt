package s0

import com.cysanix.opta.cricket.fixtures.data.CricketFixtureFilter

/**
 * A filter row's switch callback; kind 3 is the fixture filter sheet's. The row has already set its
 * filter's isChecked, and [filters] holds those same objects, so the sheet's list is current.
 */
class FilterSelectionCallback(val kind: Int, val filters: List<CricketFixtureFilter>) : (Any?) -> Unit {
    override fun invoke(filter: Any?) {
    }
}
