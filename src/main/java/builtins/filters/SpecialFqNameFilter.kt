/*
 * Tests whether the signature that c0_2.o produces for the descriptor is in
 * SpecialSignatures.specialSignatures.
 */
package builtins.filters

import descriptors.DeclarationDescriptor

object SpecialFqNameFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        val descriptor = it as DeclarationDescriptor
        val signature = kotlin.jvm.internal.c0_2.o(descriptor)
        return signature in SpecialSignatures.specialSignatures
    }
}
