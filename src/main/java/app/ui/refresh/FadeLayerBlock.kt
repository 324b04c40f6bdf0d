/*
 * Computes layer values for the refresh indicator: it writes the offset minus indicatorHeight into
 * the layer scope's q field and one shared scale into both a and e.
 */
package app.ui.refresh

import kotlin.jvm.internal.Lambda

class FadeLayerBlock(
    val indicatorHeight: Int,
    val scale: Boolean,
    val state: RefreshState,
    val refreshTriggerDistance: Float,
    val offset: j0.b1_2,
) : Lambda<Unit>(1), Function1<z0.c0_2, Unit> {
    override fun invoke(layerScope: z0.c0_2) {
        val offset = this.offset
        layerScope.q = RefreshIndicatorKt.offsetValue(offset) - indicatorHeight
        var targetScale = 1.0f
        if (scale && !state.isRefreshing()) {
            val offsetValue = RefreshIndicatorKt.offsetValue(offset)
            val distance = refreshTriggerDistance
            // The divisor is at least 1, so offset 30 with distance 0.5 gives 30, which v.a0_2.b.a
            // maps before the clamp into 0 to 1; while refreshing, or with scale off, the scale
            // stays 1.
            val rawProgress = offsetValue / (if (distance < 1.0f) 1.0f else distance)
            targetScale = v.a0_2.b.a(rawProgress).coerceIn(0.0f, 1.0f)
        }
        layerScope.a = targetScale
        layerScope.e = targetScale
    }
}
