/*
 * Runs the article fetch on the view model's IO dispatcher and suspends the caller until
 * LoadArticleCoroutine.load returns its result.
 */
package app.article

import com.cysanix.hampshire.features.bridge.BridgeArticleViewModel
import kotlinx.coroutines.withContext

/**
 * Loads the article on the view model's dispatcher.
 */
object LoadArticleScope {

    suspend fun loadArticle(viewModel: BridgeArticleViewModel, articleId: String): Any? {
        return withContext(viewModel.dispatchers.ioDispatcher) {
            LoadArticleCoroutine.load(viewModel, articleId)
        }
    }
}
