/*
 * Reports whether a candidate descriptor named in SpecialSignatures.specialNames has an overridden
 * declaration passing SpecialFunctionFilter for which c0_2.o yields a non-null signature. Only
 * whether a SignatureKind was chosen is returned, not the kind itself.
 */
package builtins.filters

import checks.SpecialMemberChecks
import descriptors.DeclarationDescriptor
import resolve.DescriptorUtils
import util.ArrayUtils

object ObjectParameterKindMapper : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        val descriptor = it as DeclarationDescriptor
        if (!SpecialMemberChecks.isCandidate(descriptor)) {
            return false
        }
        val name = descriptor.name
        var kind: SignatureKind? = null
        if (name in SpecialSignatures.specialNames) {
            val overridden = DescriptorUtils.findOverridden(descriptor, SpecialFunctionFilter)
            val signature = if (overridden != null) kotlin.jvm.internal.c0_2.o(overridden) else null
            if (signature != null) {
                // Order of the checks decides the kind: a collection signature wins first, and
                // only otherwise is the signature's default value looked up, with NULL giving the
                // generic kind.
                kind = if (signature in SpecialSignatures.collectionSignatures) {
                    SignatureKind.ONE_COLLECTION_PARAMETER
                } else if (ArrayUtils.getValue(signature, SpecialSignatures.signatureDefaults) as DefaultValueKind == DefaultValueKind.NULL) {
                    SignatureKind.OBJECT_PARAMETER_GENERIC
                } else {
                    SignatureKind.OBJECT_PARAMETER_NON_GENERIC
                }
            }
        }
        return kind != null
    }
}
