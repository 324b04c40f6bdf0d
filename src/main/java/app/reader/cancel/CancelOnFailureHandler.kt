package app.reader.cancel

/**
 * Cancels the target call when invoked.
 */
class CancelOnFailureHandler(
    val target: CancellableCall,
    val kind: Int
) : (Throwable?) -> Unit {

    /**
     * The exception is ignored; every invocation, even with null, cancels target.
     */
    override fun invoke(exception: Throwable?) {
        target.cancel()
    }
}
