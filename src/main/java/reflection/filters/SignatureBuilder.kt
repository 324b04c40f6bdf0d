/*
 * Describes one of six function-signature shapes on a SignatureScope, picking the shape by variant
 * and filling it with the two type names. Invoking the object runs buildSignature with the given
 * scope as receiver. Within each shape, the parameter and returns calls are made in order.
 */
package reflection.filters

/**
 * Declares the parameters and return type of a function signature from two type names;
 * [variant] selects which declarations and qualifiers are used.
 */
internal class SignatureBuilder(
    private val firstType: String,
    private val secondType: String,
    private val variant: Int
) : (SignatureScope) -> Unit {

    /**
     * Calling the extension with scope as receiver lets each branch call parameter and returns on
     * it directly.
     */
    override operator fun invoke(scope: SignatureScope) {
        scope.buildSignature()
    }

    fun SignatureScope.buildSignature() {
        // Variants 0 to 3 take firstType and then secondType and return firstType. Variant 4 and
        // the fallback take only firstType and return secondType. Any other value, such as 7 or
        // -1, uses the fallback.
        when (variant) {
            0 -> {
                parameter(firstType, Qualifiers.NOT_PLATFORM)
                parameter(secondType, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM, Qualifiers.NULLABLE, Qualifiers.NULLABLE)
                returns(firstType, Qualifiers.NULLABLE)
            }

            1 -> {
                parameter(firstType, Qualifiers.NOT_PLATFORM)
                parameter(secondType, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
                returns(firstType, Qualifiers.NOT_PLATFORM)
            }

            2 -> {
                parameter(firstType, Qualifiers.NOT_PLATFORM)
                parameter(secondType, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULL, Qualifiers.NULLABLE)
                returns(firstType, Qualifiers.NULLABLE)
            }

            3 -> {
                parameter(firstType, Qualifiers.NOT_PLATFORM)
                // Only this variant has three parameters, repeating firstType as a NOT_NULL second
                // parameter.
                parameter(firstType, Qualifiers.NOT_NULL)
                parameter(secondType, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULL, Qualifiers.NOT_NULL, Qualifiers.NULLABLE)
                returns(firstType, Qualifiers.NULLABLE)
            }

            4 -> {
                parameter(firstType, Qualifiers.NOT_NULL)
                returns(secondType, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULL)
            }

            else -> {
                // Identical to variant 4, except that the parameter is NULLABLE instead of
                // NOT_NULL.
                parameter(firstType, Qualifiers.NULLABLE)
                returns(secondType, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULL)
            }
        }
    }
}
