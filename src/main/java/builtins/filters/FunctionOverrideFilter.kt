/*
 * Accepts a simple function descriptor only when SpecialMemberChecks deems it a candidate and
 * DescriptorUtils finds an overridden declaration passing a ParameterFilter built from the
 * function and 4. The && skips that lookup for non-candidates.
 */
package builtins.filters

import app.descriptor.SimpleFunctionDescriptor
import checks.SpecialMemberChecks
import descriptors.DeclarationDescriptor
import resolve.DescriptorUtils
import shared.ParameterFilter

object FunctionOverrideFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        val descriptor = it as DeclarationDescriptor
        val function = descriptor as SimpleFunctionDescriptor
        /*
         * Find overridden method
         */
        return SpecialMemberChecks.isCandidate(function) &&
            DescriptorUtils.findOverridden(function, ParameterFilter(function, 4)) != null
    }
}
