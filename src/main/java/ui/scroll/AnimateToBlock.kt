/*
 * A per-frame callback for a targeted scroll animation. Each frame it scrolls by the change in the
 * animated value since the previous frame and stores the new value and velocity in the shared
 * refs. It then stops the animation if no item is visible, if the controller's scrollBy reports
 * true, or if the scroll fell short. For example, a value moving from 10 to 25 requests 15; if
 * only 12 is consumed, the gap of 3 exceeds 0.5 and the animation ends.
 */
package ui.scroll

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlin.jvm.internal.Ref

class AnimateToBlock(
    private val lastValue: Ref.FloatRef,
    private val scrollableState: ScrollScope,
    private val velocity: Ref.FloatRef,
    private val fallbackController: ScrollFlingController,
    private val index: Int,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        // lastValue must hold the previous frame's value, which is the start value on the first
        // frame, or the first delta jumps.
        val delta = scope.value - lastValue.element

        val consumed = scrollableState.scrollBy(delta)

        lastValue.element = scope.value
        velocity.element = scope.velocity

        val visibleItem = fallbackController.itemInfoProvider.visibleItem()
        if (visibleItem == null) {
            scope.cancelAnimation()
        } else {
            if (fallbackController.scrollBy(
                    scope,
                    visibleItem,
                    index,
                    ScrollByFunction(
                        scrollableState
                    )
                )
            ) {
                scope.cancelAnimation()
            } else if (abs(delta - consumed) > 0.5f) {
                scope.cancelAnimation()
            }
        }
    }
}
