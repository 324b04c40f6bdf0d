/*
 * Fetches one CMS article by slug for the site and locale in a single call; preview is sent as
 * summary, includeDrafts as isServiceCacheEnabled, and a throwing getServerUrl gives a null token.
 */
package app.bridge2

import app.auth5.getServerUrl

class CmsArticleLoader(
    private val repository: BridgeRepository,
    private val siteId: String,
    private val articleSlug: String,
    private val locale: String,
    private val preview: Boolean,
    private val includeDrafts: Boolean
) {
    suspend operator fun invoke() =
        repository.bridgeDataSource.getCmsArticleBySlug(clientId = siteId, slug = articleSlug, authToken = runCatching { getServerUrl() }.getOrNull(), language = locale, summary = preview, isServiceCacheEnabled = includeDrafts)
}
