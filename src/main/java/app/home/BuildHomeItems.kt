package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * Builds the home rows from the loaded state and the standings: the fixture, the campaign blocks
 * home1..home3 between the news, table and squad rows, then "more" and "about". Parts not loaded
 * are left out. The list is handed to the adapter on the main thread.
 */
suspend fun buildHomeItems(payload: HomeStandingsPayload, fragment: HomeFragment, adapter: HomeAdapter) {
    val state = payload.viewState
    val campaign = { tag: String -> (state.campaigns?.get(tag) as? ContentBlock)?.let { ContentItem(it) } }
    val items = listOfNotNull(
        state.fixture?.let { FixtureItem(it) },
        campaign("home1"),
        state.articles?.takeIf { it.isNotEmpty() }?.let { ArticlesItem(ArrayList(it)) },
        campaign("home2"),
        payload.standings?.values?.toList()?.takeIf { it.isNotEmpty() }?.let { TablesItem(it) },
        SquadItem.INSTANCE,
        campaign("home3"),
        MoreItem.INSTANCE,
        AboutItem.INSTANCE,
    )
    withContext(Dispatchers.Main) {
        if (fragment.view != null) adapter.submitList(items)
    }
}
