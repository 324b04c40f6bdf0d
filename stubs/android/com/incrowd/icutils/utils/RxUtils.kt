// Stand-in for the lifecycleDisposable helper of an outside utilities library that no registry serves.
package com.incrowd.icutils.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import kotlin.properties.ReadOnlyProperty

/** A CompositeDisposable that is cleared each time the fragment's view is destroyed. */
fun lifecycleDisposable(fragment: Fragment): ReadOnlyProperty<Any?, CompositeDisposable> {
    val disposables = CompositeDisposable()
    val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = disposables.clear()
    }
    fragment.viewLifecycleOwnerLiveData.observeForever { it?.lifecycle?.addObserver(observer) }
    return ReadOnlyProperty { _, _ -> disposables }
}
