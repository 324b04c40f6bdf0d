/*
 * Collects a shared flow only while the lifecycle is at or above minState, passing each value to
 * onEmit through FlowCollectorAdapter; collection stops below that state and restarts on return.
 */
package app.ui3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class LifecycleFlowCollector(
    private val flow: SharedFlow<Any?>,
    private val minState: Lifecycle.State,
    private val lifecycle: Lifecycle,
    private val onEmit: (Any?) -> Unit
) {
    suspend fun collectFlow(scope: CoroutineScope) {
        val flowWithLifecycle = flow.flowWithLifecycle(lifecycle, minState)
        flowWithLifecycle.collect(FlowCollectorAdapter(onEmit))
    }
}
