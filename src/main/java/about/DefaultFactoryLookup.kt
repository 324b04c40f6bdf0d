/*
 * Lazily picks a ViewModelProvider.Factory, shaped as a () -> Factory producer that does its work
 * only when invoked.
 */
package about

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultFactoryLookup(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = resolveFactory()

    // Prefer the owner's default factory, falling back to the fragment's own
    private fun resolveFactory(): ViewModelProvider.Factory {
        // Reading value here creates the lazy owner on the first invoke, not when the lookup is
        // constructed.
        val ownerValue = owner.value
        return (ownerValue as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
