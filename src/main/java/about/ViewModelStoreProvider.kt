/*
 * Hands out the ViewModelStore of a lazily resolved owner as a zero-argument function, and the
 * owner is resolved on the first invoke.
 */
package about

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> ViewModelStore {

    private fun ownerStore(): ViewModelStore {
        val result: ViewModelStore = when (kind) {
            // Both branches read the same store, so the value of kind has no effect on the result.
            0 -> owner.value.viewModelStore
            else -> owner.value.viewModelStore
        }
        return result
    }

    override fun invoke(): ViewModelStore = ownerStore()
}
