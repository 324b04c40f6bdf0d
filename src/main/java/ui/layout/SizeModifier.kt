/*
 * Gives a layout a minimum width and height in dp, where a dimension equal to NaN by DpMath.equal
 * counts as unset. Measurement raises only a zero incoming minimum to the rounded size, capped by
 * the incoming maximum. It then measures the child with the four adjusted bounds and reports the
 * child's own size. The four intrinsic methods apply the same floor, returning the child's
 * intrinsic value or the rounded size, whichever is larger.
 */
package ui.layout

import androidx.compose.ui.platform.k1_2
import inspect.InspectorInfos
import maps.NoEntries
import measure.IntrinsicMeasurable
import measure.IntrinsicScope
import measure.LayoutNodeModifier
import measure.MeasurableItem
import measure.MeasureContext
import measure.MeasureOutcome
import units.ConstraintMath
import units.DpMath

class SizeModifier(@JvmField val width: Float, @JvmField val height: Float) : k1_2(InspectorInfos.NO_INFO), LayoutNodeModifier {

    override fun equals(other: Any?): Boolean {
        if (other !is SizeModifier) {
            return false
        }
        return DpMath.equal(this.width, other.width) && DpMath.equal(this.height, other.height)
    }

    override fun hashCode(): Int {
        // Combines as width's hash times 31 plus height's hash, using each Float's own hashCode.
        return this.height.hashCode() + (this.width.hashCode() * 31)
    }

    override fun IntrinsicScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        val measured = measurable.maxIntrinsicHeight(width)
        val height = this@SizeModifier.height
        // With height unset the floor is 0, so the child's value passes through; with a measured
        // value of 30 and a height rounding to 48, the result is 48.
        val minimum = if (!DpMath.equal(height, Float.NaN)) this.roundToPx(height) else 0
        return if (measured < minimum) minimum else measured
    }

    override fun IntrinsicScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        val measured = measurable.maxIntrinsicWidth(height)
        val width = this@SizeModifier.width
        val minimum = if (!DpMath.equal(width, Float.NaN)) this.roundToPx(width) else 0
        return if (measured < minimum) minimum else measured
    }

    override fun MeasureContext.measure_3p2s80s(measurable: MeasurableItem, constraints: Long): MeasureOutcome {
        val width = this@SizeModifier.width
        val height = this@SizeModifier.height
        // An unset minimum is raised to the modifier's size, kept within the incoming maximum.
        val minWidth = if (DpMath.equal(width, Float.NaN) || ConstraintMath.minWidth(constraints) != 0) ConstraintMath.minWidth(constraints) else this.roundToPx(width).coerceAtMost(ConstraintMath.maxWidth(constraints)).coerceAtLeast(0)
        // The maximum is passed on unchanged: with width rounding to 200 and an incoming range of
        // 0..150, the child is measured with minimum 150 and maximum 150.
        val maxWidth = ConstraintMath.maxWidth(constraints)
        // A non-zero incoming minimum wins, even when it is below the set height.
        val minHeight = if (DpMath.equal(height, Float.NaN) || ConstraintMath.minHeight(constraints) != 0) ConstraintMath.minHeight(constraints) else this.roundToPx(height).coerceAtMost(ConstraintMath.maxHeight(constraints)).coerceAtLeast(0)
        val placeable = measurable.measure(kotlin.jvm.internal.k_2.b(minWidth, maxWidth, minHeight, ConstraintMath.maxHeight(constraints)))
        // The modifier takes the child's measured size as its own.
        return this.layout(placeable.width, placeable.height, NoEntries.INSTANCE, PlacementCallback(4, placeable))
    }

    override fun IntrinsicScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        val measured = measurable.minIntrinsicHeight(width)
        val height = this@SizeModifier.height
        val minimum = if (!DpMath.equal(height, Float.NaN)) this.roundToPx(height) else 0
        return if (measured < minimum) minimum else measured
    }

    override fun IntrinsicScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        val measured = measurable.minIntrinsicWidth(height)
        val width = this@SizeModifier.width
        val minimum = if (!DpMath.equal(width, Float.NaN)) this.roundToPx(width) else 0
        return if (measured < minimum) minimum else measured
    }
}
