/*
 * Builds Membership rows from the view state's data, each calling the fragment's item-click
 * callback, then runs RenderEmptyState with them on the main thread.
 */
package membership

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoadMembershipsCoroutine(
    source: ViewState,
    fragment: MembershipsFragment,
    adapter: MembershipAdapter
) {
    val memberships = source.memberships
    val onClick: (MembershipItem) -> Unit = { item -> fragment.onItemClick?.invoke(item) }
    // Null data gives an empty list, and any element that is not a MembershipItem throws on the
    // cast.
    val items = (memberships?.data as List<*>? ?: emptyList<Any>()).map {
        Membership(it as MembershipItem, onClick)
    }
    withContext(Dispatchers.Main) {
        RenderEmptyState(
            adapter,
            items,
            source,
            fragment,
            null
        ).invokeSuspend(Unit)
    }
}
