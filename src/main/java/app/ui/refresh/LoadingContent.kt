/*
 * Composable body that copies the refresh state, indicator style and animation values into one
 * remembered LoadingState each time it runs. It then hands the refreshing flag and a
 * RefreshIndicatorContent built around that LoadingState to o5.c_2.d. The same LoadingState
 * instance is reused across runs, so its value holders carry the latest numbers to whatever reads
 * them.
 */
package app.ui.refresh

import j0.x_2
import kotlin.jvm.internal.Lambda
import lg.f0_2

class LoadingContent(
    val indicatorStyle: IndicatorStyle,
    val arrowEnabled: Boolean,
    val state: RefreshState,
    val contentColor: Long,
    val fade: Boolean,
    val refreshTriggerDistance: Float,
    val animation: SpinnerAnimation,
    val changedBits: Int,
) : Lambda<Unit>(2), Function2<j0.h_2, Int, Unit> {
    override fun invoke(composer: j0.h_2, changed: Int) {
        // When the masked flags equal 2 and composer.x() returns true, nothing is updated and only
        // Q() is called.
        if ((changed and 0xb) == 2 && (composer as x_2).x()) {
            (composer as x_2).Q()
        } else {
            val composerImpl = composer as x_2
            composerImpl.W(-492369756)
            var remembered = composerImpl.A()
            // A LoadingState is built only when A() returns the y4.g_2.g marker, and it is stored
            // with i0 so later runs reuse that first instance.
            if (remembered === y4.g_2.g) {
                remembered = LoadingState()
                composerImpl.i0(remembered)
            }
            composerImpl.q(false)
            val loadingState = remembered as LoadingState

            // keep the painter in sync with the current style and state
            val currentStyle = indicatorStyle
            loadingState.arcRadius.value = g2.d_2(currentStyle.arcRadius)
            loadingState.strokeWidth.value = g2.d_2(currentStyle.strokeWidth)
            loadingState.arrowWidth.value = g2.d_2(currentStyle.arrowWidth)
            loadingState.arrowHeight.value = g2.d_2(currentStyle.arrowHeight)

            val refreshState = state
            // The arrow shows only while not refreshing, even when arrowEnabled is true.
            val shouldEnable = arrowEnabled && !refreshState.isRefreshing()
            loadingState.arrowEnabled.value = shouldEnable
            loadingState.color.value = z0.q_2(contentColor)

            // Alpha follows the pull: offset 40 with trigger distance 80 gives 0.5, and offset 120
            // is clamped to 1.
            val alpha = if (fade) {
                (refreshState.indicatorOffset() / refreshTriggerDistance).coerceIn(0.0f, 1.0f)
            } else {
                1.0f
            }
            loadingState.alpha.value = alpha

            val currentAnimation = animation
            // Animated values are read on every run and stored as floats.
            loadingState.startTrim.value = (currentAnimation.startTrim.value as Number).toFloat()
            loadingState.endTrim.value = (currentAnimation.endTrim.value as Number).toFloat()
            loadingState.rotation.value = (currentAnimation.rotation.value as Number).toFloat()
            loadingState.arrowScale.value = (currentAnimation.arrowScale.value as Number).toFloat()

            o5.c_2.d(
                refreshState.isRefreshing(),
                null,
                f0_2.i0(100, null, 6),
                kotlin.jvm.internal.l_2.u(
                    composerImpl,
                    210015881,
                    RefreshIndicatorContent(indicatorStyle, contentColor, changedBits, loadingState)
                ),
                composerImpl,
                3456,
                2
            )
        }
    }
}
