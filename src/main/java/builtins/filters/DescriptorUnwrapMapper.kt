/*
 * Casts its argument to a declaration descriptor and returns AttributeResolver's result for that
 * same descriptor, without taking a base descriptor.
 */
package builtins.filters

import attributes.AttributeResolver
import descriptors.DeclarationDescriptor

object DescriptorUnwrapMapper : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        val descriptor = it as DeclarationDescriptor
        val attribute = AttributeResolver.resolve(descriptor)
        return attribute
    }
}
