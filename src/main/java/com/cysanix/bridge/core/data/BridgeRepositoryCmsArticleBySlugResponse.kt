/*
 * Fetches the raw network response for one CMS article looked up by slug, passing headers, slug
 * and client id straight to bridgeCmsService.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiCmsArticleResponse
import com.cysanix.network2.core.models.NetworkResponse

private suspend fun BridgeRepository.getCmsArticleBySlugResponse(
	headers: Map<String, String>,
	slug: String,
	clientId: String
): NetworkResponse<BridgeApiCmsArticleResponse> = bridgeCmsService.getCmsArticleBySlug(
	headers,
	slug,
	clientId
)
