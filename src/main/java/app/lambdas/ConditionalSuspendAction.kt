/*
 * Runs the interaction cleanup on the store and cache each time it is invoked, unless skipWork is
 * set.
 */
package app.lambdas

import interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import runtime.MutableState

class ConditionalSuspendAction(val skipWork: Boolean, val cache: MutableState, val store: MutableInteractionSource) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (skipWork) return
        InteractionEffects.cleanUp(store, cache)
    }
}
