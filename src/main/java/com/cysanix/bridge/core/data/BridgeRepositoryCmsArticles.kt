/*
 * Maps each entry in a CMS articles response body to an Article, keeping the order of the
 * response.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiCmsArticlesResponse
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.network2.core.models.NetworkResponse

internal fun NetworkResponse<BridgeApiCmsArticlesResponse>.toArticles(): List<Article> = data.articles.map { it.toArticle() }
