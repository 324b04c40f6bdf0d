/*
 * Suspend lambda with a declared arity, whose text form depends on whether a completion is
 * attached.
 */
package app.coroutine

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import continuation.Continuation2

abstract class ArityLambda(override val arity: Int, completion: Continuation2<Any?>?) :
    SuspendLambda(completion), FunctionBase<Any?> {
    override fun toString(): String {
        // With no completion, Reflection renders the lambda signature instead of the parent's
        // text.
        return if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }
}
