package reflection.filters

/**
 * Returns the type of the extension receiver, which must be present.
 */
internal object PropertyTypeGetter : (@ParameterName(name = "it") Callable) -> KotlinType {
    /**
     * Throws NullPointerException when the callable has no extension receiver.
     */
    override operator fun invoke(it: Callable): KotlinType = it.extensionReceiverParameter!!.type

}
