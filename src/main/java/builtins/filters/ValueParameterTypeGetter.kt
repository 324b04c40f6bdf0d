/*
 * Maps a value parameter descriptor to its type by casting it to TypedValueParameter; any other
 * input makes a cast fail.
 */
package builtins.filters

import app.descriptor.TypedValueParameter
import descriptors.ValueParameterDescriptor

object ValueParameterTypeGetter : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        val parameter = it as ValueParameterDescriptor as TypedValueParameter
        return parameter.type
    }
}
