/*
 * Returns a callable's return type, throwing NullPointerException when it is null.
 */
package reflection.filters

internal object ReturnTypeGetter : (@ParameterName(name = "it") Callable) -> KotlinType {
    override operator fun invoke(it: Callable): KotlinType = it.returnType!!
}
