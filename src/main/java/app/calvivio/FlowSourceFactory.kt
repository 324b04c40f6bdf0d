/*
 * Builds a FlowSource from the Flow stored in a FlowHolder, and, as a Function0, can be passed
 * wherever a () -> FlowSource is expected.
 */
package app.calvivio

import flows.FlowSource
import kotlinx.coroutines.flow.Flow
import state.FlowHolder

class FlowSourceFactory(
    private val source: FlowHolder,
    private val kind: Int,
) : Function0<FlowSource> {

    fun createFlowSource(): FlowSource {
        val flow = source.value as Flow<*>
        // A kind of 0 maps to 2, a kind of 1 maps to 3, and any other kind maps to 4.
        return when (kind) {
            0 -> FlowSource(flow, 2)
            1 -> FlowSource(flow, 3)
            else -> FlowSource(flow, 4)
        }
    }

    override fun invoke(): FlowSource {
        return this.createFlowSource()
    }
}
