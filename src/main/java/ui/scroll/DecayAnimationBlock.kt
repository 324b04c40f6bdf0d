/*
 * A per-frame callback for a decay fling. It steps the scroll the same way as AnimateToBlock. Here
 * the check for a short scroll runs before the item lookup. When reverseDirection is set, it also
 * stops once the fling reaches the item boundary around index. For example, with index 5, positive
 * velocity stops at item 4 and negative velocity stops at item 5. If the animation is still
 * running after that, the controller's scrollBy may also end it.
 */
package ui.scroll

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlin.jvm.internal.Ref

class DecayAnimationBlock(
    private val lastValue: Ref.FloatRef,
    private val scrollableState: ScrollScope,
    private val velocity: Ref.FloatRef,
    private val fallbackController: ScrollFlingController,
    private val reverseDirection: Boolean,
    private val index: Int,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        val delta = scope.value - lastValue.element

        val consumed = scrollableState.scrollBy(delta)

        lastValue.element = scope.value
        velocity.element = scope.velocity

        // Cancelling here does not return early; the isRunning guards below skip the remaining
        // checks.
        if (abs(delta - consumed) > 0.5f) {
            scope.cancelAnimation()
        }

        val visibleItem = fallbackController.itemInfoProvider.visibleItem()
        if (visibleItem == null) {
            scope.cancelAnimation()
        } else {
            if (reverseDirection) {
                // This skips the boundary checks if an earlier step in this frame has already
                // cancelled the animation.
                if (scope.isRunning) {
                    if (scope.velocity > 0 && visibleItem.info.index == index - 1) {
                        scope.cancelAnimation()
                    } else if (scope.velocity < 0 && visibleItem.info.index == index) {
                        scope.cancelAnimation()
                    }
                }
            }

            if (scope.isRunning) {
                if (fallbackController.scrollBy(scope, visibleItem, index, ScrollByFunction(
                        scrollableState
                    ))) {
                    scope.cancelAnimation()
                }
            }
        }
    }
}
