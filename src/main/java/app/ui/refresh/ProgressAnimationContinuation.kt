/*
 * Coroutine body that moves the indicator offset from its current value to a resting target
 * through f0_2.q, with each step going through z.g1_2 bound to the offset. create makes a fresh
 * copy for each run and invoke starts that copy, so one instance's label tracks a single run.
 */
package app.ui.refresh

import kotlinx.coroutines.CoroutineScope
import lg.f0_2

class ProgressAnimationContinuation(
    val state: RefreshState,
    val indicatorHeight: Int,
    val refreshingOffset: Float,
    val offset: j0.b1_2,
    continuation: vf.e_2<*>?,
) : xf.h_2(2, continuation), Function2<CoroutineScope, vf.e_2<*>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: vf.e_2<*>): vf.e_2<Unit> {
        return ProgressAnimationContinuation(state, indicatorHeight, refreshingOffset, offset, completion)
    }

    override fun invoke(scope: CoroutineScope, continuation: vf.e_2<*>): Any? {
        return (create(scope, continuation) as ProgressAnimationContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = wf.a.COROUTINE_SUSPENDED
        // Label 0 is the first entry and 1 is a resumption after the animation call suspended; any
        // other value throws.
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            dagger.hilt.android.internal.managers.f_2.a1(result)
        } else {
            dagger.hilt.android.internal.managers.f_2.a1(result)
            val offset = this.offset
            val startValue = RefreshIndicatorKt.offsetValue(offset)
            // animate to the resting position while refreshing, back to zero otherwise
            val targetValue = if (state.isRefreshing()) indicatorHeight + refreshingOffset else 0.0f
            val update = z.g1_2(offset, 5)
            // The label is set before the call, so a resumption lands in the label-1 branch and
            // returns Unit.
            label = 1
            if (f0_2.q(startValue, targetValue, null, update, this, 12) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
