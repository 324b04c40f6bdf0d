/*
 * Fills a lazy list from the polls state: a single error item in the error state, otherwise one
 * item per poll, keyed by its id.
 */
package polls

import androidx.compose.foundation.lazy.LazyListScope
import com.cysanix.bridge.core.domain.models.ContentBlock
import resource.ArticleState
import util.isError

internal class PollsListBuilder(private val pollsState: ArticleState<List<ContentBlock.PollBlock>>?) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        if (pollsState.isError) {
            p1.item(content = PollsComposables.errorItem)
        } else {
            // A null state or null data yields no items.
            val polls = pollsState?.data ?: emptyList()
            p1.items(
                count = polls.size,
                key = { polls[it].let(PollBlockIdMapper) },
                contentType = { null }
            ) { index ->
                PollItem(polls[index])
            }
        }
    }
}
