/*
 * Builds a new holder from size on each call: a ScrollPosition for kind 0, otherwise an IntState.
 */
package app.lambdas

import state.IntState

class FactoryThunk(val size: Int, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> ScrollPosition(size)
        else -> IntState(size)
    }
}
