/*
 * Wraps an optional supplier and, by kind, returns its result either as is or reshaped. It can
 * become the owner, its ViewModelStore, true, a flattened list or a resolved value. Every kind
 * except 20 needs a non-null source.
 */
package app.lambdas

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import flags.GlobalFlags
import values.DeferredValue
import values.Value
import javax.net.ssl.SSLPeerUnverifiedException

class ProviderThunk(val source: (() -> Any?)?, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        13, 14, 15, 16, 17, 18, 19, 9, 10, 11, 12 -> resolveOwner()
        1, 2, 0 -> invokeAndReturnTrue()
        7, 8, 6, 21, 22 -> resolveViewModelStore()
        3, 5, 4 -> source!!()
        // The flag is set before source is called, so it stays set even if source is null or
        // throws.
        20 -> { GlobalFlags.triggered = true; source?.invoke(); Unit }
        // A DeferredValue is replaced by its resolved value; any other Value is returned
        // unchanged.
        23 -> (source!!() as Value).let { if (it is DeferredValue) it.resolve() else it }
        24 -> (source!!() as Iterable<Iterable<Any?>>).flatten()
        else -> try { source!!() as List<*> } catch (expr: SSLPeerUnverifiedException) { emptyList<Any?>() }
    }

    fun resolveViewModelStore(): ViewModelStore = (source!!() as ViewModelStoreOwner).viewModelStore
    fun resolveOwner(): ViewModelStoreOwner = source!!() as ViewModelStoreOwner
    fun invokeAndReturnTrue(): Boolean { source!!(); return true }
}
