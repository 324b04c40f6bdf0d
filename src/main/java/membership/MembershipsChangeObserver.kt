/*
 * Reacts to each view-state change by launching LoadMembershipsCoroutine on the IO dispatcher in
 * the fragment's lifecycle scope. Without waiting for it, it then shows the refresh spinner only
 * while memberships are pending.
 */
package membership

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MembershipsChangeObserver(
    private val source: MembershipsFragment,
    private val items: MembershipAdapter
) :
    Observer<ViewState> {
    override fun onChanged(value: ViewState) {
        val viewState = value
        val fragment = source
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            LoadMembershipsCoroutine(
                source = viewState,
                fragment = fragment,
                adapter = items
            )
        }
        source.binding.swipeRefreshLayout.isRefreshing = viewState.memberships.isPending
    }
}
