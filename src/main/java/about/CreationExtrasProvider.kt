/*
 * Supplies view model creation extras for an owner that is resolved lazily, so the owner is not
 * touched until extras are first requested. The class is used as a zero-argument function that
 * returns CreationExtras.
 */
package about

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> CreationExtras {

    // Owners without a default factory fall back to empty extras
    private fun creationExtras(): CreationExtras {
        val result: CreationExtras = when (kind) {
            // Reading owner.value forces the lazy owner on the first call. Both branches of the
            // when are identical, so kind does not change the result.
            0 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
        return result
    }

    override fun invoke(): CreationExtras = creationExtras()
}
