/*
 * Fetches the raw network response for one CMS article by id, passing headers, article id and
 * client id unchanged to bridgeCmsService.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiCmsArticleResponse
import com.cysanix.network2.core.models.NetworkResponse

private suspend fun BridgeRepository.getCmsArticleResponse(
	headers: Map<String, String>,
	articleId: String,
	clientId: String
): NetworkResponse<BridgeApiCmsArticleResponse> = bridgeCmsService.getCmsArticle(
	headers,
	articleId,
	clientId
)
