/*
 * Rejects everything: it returns false for any argument it is given.
 */
package builtins.filters

object NullabilityFalsePredicate : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return false
    }
}
