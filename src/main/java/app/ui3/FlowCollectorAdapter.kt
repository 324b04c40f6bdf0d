/*
 * Forwards each value emitted into this collector to the given callback.
 */
package app.ui3

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter(
    private val action: (Any?) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        action(value)
    }
}
