/*
 * Accepts only FunctionDescriptor instances whose c0_2.o signature is in
 * SpecialSignatures.specialSignatures; the is check short-circuits, so other descriptors never
 * reach c0_2.o.
 */
package builtins.filters

import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor

object SpecialFunctionFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        val descriptor = it as DeclarationDescriptor
        return descriptor is FunctionDescriptor &&
            kotlin.jvm.internal.c0_2.o(descriptor) in SpecialSignatures.specialSignatures
    }
}
