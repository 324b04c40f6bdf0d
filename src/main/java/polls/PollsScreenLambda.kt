/*
 * Composable holder that passes the polls state and retry callback straight to PollsPullRefresh.
 */
package polls

import androidx.compose.runtime.Composable
import com.cysanix.bridge.core.domain.models.ContentBlock
import resource.ArticleState

internal class PollsScreenLambda(
    private val pollsState: ArticleState<List<ContentBlock.PollBlock>>?,
    private val retryCallback: () -> Unit,
) {

    @Composable
    fun invoke() {
        PollsPullRefresh(pollsState, retryCallback)
    }

}
