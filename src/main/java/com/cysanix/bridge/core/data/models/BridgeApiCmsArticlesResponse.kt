package com.cysanix.bridge.core.data.models

import kotlinx.serialization.Serializable

/**
 * One page of articles.
 */
@Serializable
data class BridgeApiCmsArticlesResponse(
    val articles: List<BridgeApiArticle>
)
