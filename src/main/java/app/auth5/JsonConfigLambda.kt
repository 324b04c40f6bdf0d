/*
 * Runs one of two modes on a shared Ref holder. Kind 0 copies the stored SerializersModule into a
 * JsonBuilder, and any other kind stores the given module, so storing must happen first.
 */
package app.auth5

import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

internal class JsonConfigLambda(private val kind: Int, private val holder: Ref.ObjectRef<Any?>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val opts = value as JsonBuilder
                opts.serializersModule = holder.element as SerializersModule
            }

            else -> {
                holder.element = value as SerializersModule
            }
        }
    }
}
