/*
 * Captures every argument of RefreshIndicator so the same call can be replayed later with only a
 * composer and a changed value.
 */
package app.ui.refresh

import kotlin.jvm.internal.Lambda

class LoadingWrapper(
    private val state: RefreshState,
    private val refreshTriggerDistance: Float,
    private val modifier: u0.k_2,
    private val fade: Boolean,
    private val scale: Boolean,
    private val arrowEnabled: Boolean,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val shape: z0.f0_2,
    private val refreshingOffset: Float,
    private val largeIndication: Boolean,
    private val elevation: Float,
    private val changedBits: Int,
    private val changedBits1: Int,
    private val defaultBits: Int,
) : Lambda<Unit>(2), Function2<j0.h_2, Int, Unit> {
    override fun invoke(
        composer: j0.h_2,
        changed: Int
    ) {
        // The changed argument passed in is ignored. The captured first flag word is sent with its
        // lowest bit set, while the second flag word and defaultBits pass through unchanged.
        RefreshIndicatorKt.RefreshIndicator(
            this.state,
            this.refreshTriggerDistance,
            this.modifier,
            this.fade,
            this.scale,
            this.arrowEnabled,
            this.backgroundColor,
            this.contentColor,
            this.shape,
            this.refreshingOffset,
            this.largeIndication,
            this.elevation,
            composer,
            this.changedBits or 1,
            this.changedBits1,
            this.defaultBits
        )
    }
}
