/*
 * Fetches one page of CMS articles for a category and turns the load into a flow of list states.
 * fetchArticleModels queries the data source and maps each result. launchArticlesLoad emits a
 * loading state, then success or a caught error, and applies each state on the view model scope.
 */
package app.flow.error

import app.bridge.BridgeArticleItem
import java.util.Locale

import app.article2.ArticleMapper
import com.cysanix.hampshire.features.articles.BridgeArticlesViewModel
import app.util3.Utils2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import resource.ArticleState

internal suspend fun BridgeArticlesViewModel.fetchArticleModels(
    clientId: String,
    id: String?,
    articlesPage: Int,
): List<BridgeArticleItem> {
    // Page size is fixed at 25, and the language comes from Locale.getDefault() at call time.
    return bridgeDataSource.getCmsArticles(
        clientId,
        null,
        null,
        emptyList(),
        id,
        null,
        null,
        Locale.getDefault().language,
        null,
        articlesPage,
        25,
        null
    ).map { ArticleMapper.toArticleModel(it) }
}

/**
 * The article list load that ArticlesLoadLauncher starts: the page query is the client id and the
 * category the list's category; each state is applied by ApplyArticlesUpdate.
 */
internal fun BridgeArticlesViewModel.launchArticlesLoad(query: String?, category: String?, page: Int, hasRefreshed: Boolean) {
    // A null query fails the cast inside the flow builder, so catch handles it like any fetch
    // error.
    Utils2.debounceFlow(
        flow<ArticleState<Any?>> { mapState { fetchArticleModels(query as String, category, page) } }
            .onStart { emitLoading(null) }
            .catch(CatchErrorEmitter(null, null, 0))
    )
        .onEach(ApplyArticlesUpdate(hasRefreshed, this, page, null) as suspend (ArticleState<Any?>) -> Unit)
        .launchIn(viewModelScope)
}
