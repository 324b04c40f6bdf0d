package polls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.article.BridgeTheme
import app.theme.ElraTecTheme

/**
 * Index 0 renders the polls under BridgeTheme. Any other index wraps an index-0 instance in
 * ElraTecTheme, so both themes apply.
 */
internal class PollsContentLambda(
    private val fragment: PollsFragment,
    private val parentIndex: Int,
) {

    @Composable
    fun invoke() {
        when (parentIndex) {
            0 -> BridgeTheme.renderContent {
                val pollsState by fragment.pollsViewModel.pollsState.collectAsState()
                PollsPullRefresh(pollsState, LoadPollsReference(fragment.pollsViewModel))
            }
            else -> ElraTecTheme.ThemedContent {
                PollsContentLambda(fragment, 0).invoke()
            }
        }
    }

}
