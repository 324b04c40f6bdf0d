package app.article

import com.cysanix.hampshire.features.bridge.BridgeArticleViewModel
import java.util.Locale

/**
 * Fetches the article through the view model's loader.
 */
object LoadArticleCoroutine {

    suspend fun load(viewModel: BridgeArticleViewModel, articleId: String): Any? {
        val loader = viewModel.repository.bridgeDataSource
        // Always passes the view model's client id (its third constructor argument) with fixed null
        // and flag arguments, in the device's language.
        return loader.getCmsArticle(viewModel.articleId, articleId, null, Locale.getDefault().language, false, true)
    }
}
