/*
 * Suspends while emitting the stored interaction key into the delegate interaction source.
 */
package app.lambdas

import interaction.Interaction
import interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

class ManagerSuspendAction(val delegate: MutableInteractionSource, val key: Interaction) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delegate.emit(key)
    }
}
