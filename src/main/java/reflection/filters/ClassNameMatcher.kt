package reflection.filters

/**
 * Checks whether the classifier of a type is the [FQ_TARGET] class.
 */
internal object ClassNameMatcher : (@ParameterName(name = "it") Declaration) -> Boolean {
    override operator fun invoke(it: Declaration): Boolean {
        val classifier = it.typeConstructor().classifier() ?: return false;
        // The cheap short-name check runs first. A missing classifier yields false.
        return classifier.name.equals(FQ_TARGET.shortName()) && fqName(classifier) == FQ_TARGET;
    }
}
