/*
 * Packs two unrelated callbacks into one function object, chosen by which constructor built it.
 * The four untyped fields hold that constructor's arguments, and invoke casts them back according
 * to kind.
 */
package app.lambdas

import interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.MutableState
import types.TypeAttributes
import types.TypeConstructor

// Kind 1 is the disposable effect body; any other kind is the type refiner callback.
class DisposableEffectAction : (Any?) -> Any? {
    /**
     * Set to 1 by the effect constructor and 2 by the type constructor; invoke treats any value
     * other than 1 as the refiner path.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean

    constructor(arguments: List<*>, attributes: TypeAttributes, typeConstructor: TypeConstructor, nullable: Boolean) {
        kind = 2
        first = typeConstructor
        second = arguments
        third = attributes
        flag = nullable
    }

    /**
     * The field order differs from the other constructor: here first is the scope, second the
     * state and third the source.
     */
    constructor(enabled: Boolean, scope: CoroutineScope, state: MutableState, source: MutableInteractionSource) {
        kind = 1
        flag = enabled
        first = scope
        second = state
        third = source
    }

    override fun invoke(arg: Any?): Any? {
        val target = first
        return when (kind) {
            1 -> {
                // Cleanup is launched only when enabled is false, but a DisposableResult is
                // returned either way.
                if (!flag) {
                    val scope = target as CoroutineScope
                    val state = second as MutableState
                    val source = third as MutableInteractionSource
                    @Suppress("UNCHECKED_CAST")
                    scope.launch(block = InteractionCleanupTask(source, state, null) as suspend CoroutineScope.() -> Unit)
                }
                DisposableResult()
            }
            else -> {
                (target as TypeConstructor).resolve()
                // This path ignores arg, resolves the stored type constructor and always returns
                // null.
                null
            }
        }
    }
}
