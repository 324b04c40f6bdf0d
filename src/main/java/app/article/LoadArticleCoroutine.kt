package app.article

import com.cysanix.hampshire.features.bridge.BridgeArticleViewModel

/**
 * Fetches the article through the view model's loader.
 */
object LoadArticleCoroutine {

    suspend fun load(viewModel: BridgeArticleViewModel, articleId: String): Any? {
        val loader = viewModel.loader
        // Always passes the view model's sourceId with fixed null and flag arguments.
        return loader.fetchArticle(viewModel.sourceId, articleId, null, false, true)
    }
}
