/*
 * Renders the polls in a LazyColumn that fills its space, using the given vertical arrangement.
 * PollsListBuilder adds either the error item or one item per poll.
 */
package polls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.bridge.core.domain.models.ContentBlock
import resource.ArticleState

internal class PollsScaffoldContent(
    private val scaffoldState: Arrangement.HorizontalOrVertical,
    private val pollsState: ArticleState<List<ContentBlock.PollBlock>>?,
) {

    @Composable
    fun invoke() {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = scaffoldState,
            content = PollsListBuilder(pollsState)
        )
    }
}
