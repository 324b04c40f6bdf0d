/*
 * Places one placeable in a placement scope, with kind choosing the offset rule derived from
 * extent. The two-argument constructor fixes kind to 2, the vertical-centering case.
 */
package app.lambdas

import layout.Placeable
import layout.PlacementScope

class LayoutBlock : (PlacementScope) -> Unit {
    val kind: Int
    val extent: Int
    val placeable: Placeable

    constructor(extent: Int, placeable: Placeable) {
        kind = 2
        this.extent = extent
        this.placeable = placeable
    }

    constructor(placeable: Placeable, extent: Int, kind: Int) {
        this.kind = kind
        this.placeable = placeable
        this.extent = extent
    }

    override fun invoke(scope: PlacementScope) {
        when (kind) {
            0 -> {
                // Shifts by minus half the extent, then by half the gap between the size and the
                // measured size. For example, extent 10, width 20 and measuredWidth 16 give x = -5
                // - 2 = -7.
                val offset = -extent / 2
                PlacementScope.placeWithDefaults(
                    scope,
                    placeable,
                    offset - (placeable.width - placeable.measuredWidth) / 2,
                    offset - (placeable.height - placeable.measuredHeight) / 2,
                    null,
                    12
                )
            }
            1 -> {
                // The same offset is used for x and y at zIndex 0; with integer division, extent 7
                // gives 3.
                val offset = extent / 2
                PlacementScope.placeWithZIndex(placeable, offset, offset, 0.0f)
            }
            // Centers the placeable vertically within the given extent.
            else -> PlacementScope.placeAt(scope, placeable, 0, (extent - placeable.height) / 2)
        }
    }
}
