/*
 * A property delegate and its viewBinding extension. The init block hooks the fragment's
 * lifecycle, getValue builds the binding from requireView on first read, and each view lifecycle's
 * destroy observer clears it, so a recreated view gets a fresh binding.
 */
package app.events

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and keeps the binding until that view is destroyed.
 */
class FragmentViewBindingDelegate<T : Any>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T,
) : ReadWriteProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each new view lifecycle gets its own destroy observer. A null owner, emitted
                // once the view is gone, is skipped by the safe calls.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // requireView throws if this is read before the view exists or after it is destroyed.
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // A value set here is also cleared at the next view destroy.
        binding = value
    }
}

fun <T : Any> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)
