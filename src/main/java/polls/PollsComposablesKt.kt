/*
 * Shows the polls screen inside a pull-to-refresh container and provides a two-line centred error
 * message. PollsPullRefresh reads the loading and error flags from a possibly null state. The
 * loading flag drives the refresh spinner. The error flag chooses the vertical arrangement. That
 * arrangement and the state go to PollsScaffoldContent, and a pull calls the caller's onRefresh.
 */
package polls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.cysanix.hampshire.R
import com.cysanix.bridge.core.domain.models.ContentBlock
import resource.ArticleState
import app.theme.LocalColors
import app.theme.LocalTypography
import util.isError
import util.isLoading

@Composable
internal fun PollsPullRefresh(
    pollsState: ArticleState<List<ContentBlock.PollBlock>>?,
    onRefresh: () -> Unit,
    ) {
        // The remembered state keeps the spinner in step with pollsState.isLoading on every
        // recomposition.
        val refreshState = rememberSwipeRefreshState(
            isRefreshing = pollsState.isLoading,
            )
        // The error message is centred; regular content is spaced out
        val padding = if (pollsState.isError) {
            Arrangement.Center
        } else {
            Arrangement.spacedBy(
                16.dp,
            )
        }
        // This composable never changes pollsState itself, so the spinner only stops when the
        // caller supplies a state that is no longer loading.
        SwipeRefresh(
            state = refreshState,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
            ) {
            // PollsScaffoldContent returns a composable function, which is invoked here in the
            // refresh container's content scope.
            PollsScaffoldContent(padding, pollsState).invoke()
        }
    }

@Composable
internal fun PollsErrorContent(modifier: Modifier = Modifier) {
    Column(modifier) {
        val textColor = LocalColors.current.primary
        // Each Text fills the width so that TextAlign.Center has room to centre the line; without
        // it the Text would wrap its content.
        Text(
            text = stringResource(R.string.polls_error_main_message),
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.subtitle,
            )
        // The spacer separates the larger subtitle line from the caption beneath it.
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.polls_error_secondary_message),
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.caption,
            )
    }
}
