/*
 * Turns a list and a transform into an index-to-result function. The transform runs again on each
 * call.
 */
package app.content.blocks

class ListElementMapper<E, R>(
    private val transformer: (E) -> R,
    private val sourceList: List<E>
) : (Int) -> R {

    override fun invoke(index: Int): R {
        return transformer(sourceList[index])
    }
}
