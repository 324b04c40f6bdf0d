/*
 * Fetches one page of CMS articles for a site in a single call, filtered by an optional section,
 * categories and search term.
 */
package app.bridge2

import app.auth5.getServerUrl

class CmsArticlesLoader(
    private val repository: BridgeRepository,
    private val categories: List<String>?,
    private val siteId: String,
    private val sectionId: String?,
    private val searchTerm: String?,
    private val page: Int,
    private val pageSize: Int
) {
    /**
     * Categories are sent comma-joined or as null, a null search term becomes an empty string, and
     * a throwing getServerUrl gives a null token.
     */
    suspend operator fun invoke() =
        repository.bridgeDataSource.getCmsArticles(
            siteId,
            runCatching { getServerUrl() }.getOrNull(),
            null,
            emptyList(),
            sectionId,
            null,
            categories?.joinToString(separator = ","),
            searchTerm.orEmpty(),
            null,
            page,
            pageSize,
            null
        )
}
