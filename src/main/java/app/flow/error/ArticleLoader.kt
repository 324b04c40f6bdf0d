package app.flow.error

import app.bridge.BridgeArticleItem
import java.util.Locale

import app.article2.ArticleMapper
import com.cysanix.hampshire.features.articles.BridgeArticlesViewModel

internal suspend fun BridgeArticlesViewModel.fetchArticleModels(
    clientId: String,
    id: String,
    articlesPage: Int,
): List<BridgeArticleItem> {
    // Requests page articlesPage with 25 items, passing id and leaving the other filters null.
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
