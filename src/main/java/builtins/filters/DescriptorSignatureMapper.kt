/*
 * Casts its argument to a declaration descriptor and returns AttributeResolver's result for that
 * descriptor's base descriptor.
 */
package builtins.filters

import attributes.AttributeResolver
import descriptors.DeclarationDescriptor
import resolve.DescriptorUtils

object DescriptorSignatureMapper : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        val descriptor = it as DeclarationDescriptor
        return AttributeResolver.resolve(DescriptorUtils.getBaseDescriptor(descriptor))
    }
}
