package app.article

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bridge.common.LocalContentRenderer
import app.bridge.content.RenderContentBlock
import app.lambdas.TaggedLambda
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.hampshire.R
import events.ShareArticleEvent
import poll.BridgeEvents
import util.isError

/**
 * The article screen: a row with back and share, then the article's blocks in order (the hero
 * first). Leaving the screen tracks the article view with its duration.
 */
@Composable
fun ArticleScreen(fragment: ArticleFragment) {
    val viewModel = fragment.viewModel
    val viewState by viewModel.state.collectAsState()
    val article = viewState.article?.data as? Article
    // The article's view starts with the screen (its title comes as the article loads) and is tracked when it ends.
    DisposableEffect(viewModel) {
        TaggedLambda(18, viewModel, viewModel.articleId).invoke()
        onDispose { EndTrackingReference(viewModel)() }
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth()) {
            IconButton(onClick = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
            Spacer(Modifier.weight(1f))
            if (article != null) {
                IconButton(onClick = { BridgeEvents.dispatchEvent(ShareArticleEvent(article)) }) {
                    Icon(Icons.Filled.Share, contentDescription = null)
                }
            }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // A failed load shows its message, as the polls list does, above what the state still holds.
            if (viewState.article.isError) item { Text(stringResource(R.string.article_error_message), Modifier.padding(16.dp)) }
            items(article?.blocks.orEmpty()) { block -> ContentBlockItemContent(block) }
        }
    }
}

/** One content block (a home campaign row) under the Bridge theme. */
@Composable
fun ContentBlockItem(block: ContentBlock) {
    BridgeTheme.renderContent { ContentBlockItemContent(block) }
}

@Composable
private fun ContentBlockItemContent(block: ContentBlock) {
    RenderContentBlock(LocalContentRenderer.current, block, Modifier.fillMaxWidth(), PaddingValues(horizontal = 16.dp, vertical = 8.dp))
}
