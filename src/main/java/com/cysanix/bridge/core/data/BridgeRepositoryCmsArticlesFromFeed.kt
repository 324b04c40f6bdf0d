/*
 * Turns a feed response's articles into Article models in response order, using the same per-item
 * toArticle mapping as toArticles.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiCmsArticlesResponse
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.network2.core.models.NetworkResponse

private fun NetworkResponse<BridgeApiCmsArticlesResponse>.toArticlesFromFeed(): List<Article> = data.articles.map { it.toArticle() }
