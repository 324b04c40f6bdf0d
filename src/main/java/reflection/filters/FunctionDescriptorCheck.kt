package reflection.filters

/**
 * Checks whether a [Declaration] is a [FunctionDescriptor].
 */
internal object FunctionDescriptorCheck : (Declaration) -> Boolean {
    /**
     * A plain type check; subtypes of FunctionDescriptor also match.
     */
    override operator fun invoke(it: Declaration): Boolean = it is FunctionDescriptor
}
