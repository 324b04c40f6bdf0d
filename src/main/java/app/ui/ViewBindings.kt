/*
 * Pairs a fragment with a View-to-binding function in a FragmentViewBindingDelegate.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.events.FragmentViewBindingDelegate

fun <T : Any> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)
