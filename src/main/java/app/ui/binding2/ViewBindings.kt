/*
 * Two extensions, viewBinding and viewBinding2, have identical bodies: each pairs a fragment with
 * a View-to-binding function in a FragmentViewBindingDelegate.
 */
package app.ui.binding2

import android.view.View
import androidx.fragment.app.Fragment
import app.events.FragmentViewBindingDelegate

fun <T : Any> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)

fun <T : Any> Fragment.viewBinding2(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)
