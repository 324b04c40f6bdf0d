/*
 * Walks a trie of 32-slot arrays in both directions. stack holds the chain of nodes from the root
 * down to the leaf holding the current index, and each level uses 5 bits of the index. Crossing a
 * leaf boundary re-descends only the levels whose index bits changed. At the end position the path
 * still points at the last element's leaf, and atEnd marks that the cursor sits past it.
 */
package app.immutable.collections

import java.util.NoSuchElementException

internal class TrieIterator<T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    depth: Int,
) : ListIteratorBase<T>(
    index,
    size,
) {
    private var depth: Int = depth
    private var atEnd: Boolean = index == size
    private var stack: Array<Any?> = arrayOfNulls<Any?>(depth).also { it[0] = root }

    init {
        alignPath(index - if (atEnd) 1 else 0, 1)
    }

    private fun currentValue(): T {
        val i = this.index and 31

        @Suppress("UNCHECKED_CAST")
        return (stack[depth - 1] as Array<T>)[i]
    }

    private fun alignPath(path: Int, level: Int) {
        var shift = (depth - level) * 5
        for (i in level until depth) {
            stack[i] = (stack[i - 1] as Array<*>)[(path shr shift) and 31]
            shift -= 5
        }
    }

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val value = currentValue()
        index++
        if (index == size) {
            atEnd = true
            return value
        }
        var shift = 0
        // For example, when index becomes 32, bits 0-4 are zero and bits 5-9 are 1, so shift
        // becomes 5. alignPath then replaces only the leaf, taking slot 1 of its parent.
        while (((index shr shift) and 31) == 0) {
            shift += 5
        }
        if (shift > 0) {
            alignPath(index, depth - 1 - shift / 5 + 1)
        }
        return value
    }

    override fun previous(): T {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        if (atEnd) {
            atEnd = false
            return currentValue()
        }
        var shift = 0
        while (((index shr shift) and 31) == 31) {
            shift += 5
        }
        if (shift > 0) {
            alignPath(index, depth - 1 - shift / 5 + 1)
        }
        return currentValue()
    }
}
