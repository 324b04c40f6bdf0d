/*
 * Collects related articles for a related-content block by querying the CMS once for each
 * non-empty source list: article ids, category ids, linked ids and tags, in that order. Each query
 * asks for page 0 with RELATED_PAGE_SIZE items, and its results are appended to one shared list.
 * Only the article-id results are re-sorted, newest publishDate first. The merged list is then
 * de-duplicated by article id and the current article is removed.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.toLinkedIdsParam
import kotlin.coroutines.cancellation.CancellationException

/**
 * When currentArticleId is null, the final filter drops only articles whose id is also null.
 */
internal suspend fun BridgeRepository.getRelatedArticles(
    block: ContentBlock.RelatedContentBlock,
    authToken: String?,
    clientId: String,
    language: String,
    currentArticleId: String?
): List<Article> {
    // The order of the appends sets priority: distinctBy keeps the first copy, so an article from
    // the id query wins over the same article from a later source.
    val articles = mutableListOf<Article>()

    // A source that fails contributes no articles
    block.articleIds?.takeIf { it.isNotEmpty() }?.let { articleIds ->
        try {
            // The ids are sent as one comma-joined value, so ["a","b"] becomes "a,b".
            articles.addAll(
                getCmsArticles(
                    clientId = clientId,
                    authToken = authToken,
                    linkedIds = null,
                    tags = emptyList(),
                    categoryId = null,
                    articleId = articleIds.joinToString(","),
                    excludedTags = null,
                    language = language,
                    singlePage = false,
                    page = 0,
                    size = RELATED_PAGE_SIZE,
                    sort = null
                ).sortedByDescending { it.publishDate }
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still propagates; any other
            // failure is swallowed by the next catch.
            throw e
        } catch (_: Throwable) {}
    }

    // Category ids are comma-joined into a single categoryId value, in the same way as the article
    // ids.
    block.categoryIds?.takeIf { it.isNotEmpty() }?.let { categoryIds ->
        try {
            articles.addAll(
                getCmsArticles(
                    clientId = clientId,
                    authToken = authToken,
                    linkedIds = null,
                    tags = emptyList(),
                    categoryId = categoryIds.joinToString(","),
                    articleId = null,
                    excludedTags = null,
                    language = language,
                    singlePage = false,
                    page = 0,
                    size = RELATED_PAGE_SIZE,
                    sort = null
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {}
    }

    block.linkedIds?.takeIf { it.isNotEmpty() }?.let { _ ->
        try {
            // The conversion runs inside the try, so if it throws, the linked source adds nothing
            // and the other sources are unaffected.
            val linkedIds = block.linkedIds.toLinkedIdsParam()
            articles.addAll(
                getCmsArticles(
                    clientId = clientId,
                    authToken = authToken,
                    linkedIds = linkedIds,
                    tags = emptyList(),
                    categoryId = null,
                    articleId = null,
                    excludedTags = null,
                    language = language,
                    singlePage = false,
                    page = 0,
                    size = RELATED_PAGE_SIZE,
                    sort = null
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {}
    }

    // Tags are passed as the list itself rather than joined into a string.
    block.tags?.takeIf { it.isNotEmpty() }?.let { _ ->
        try {
            articles.addAll(
                getCmsArticles(
                    clientId = clientId,
                    authToken = authToken,
                    linkedIds = null,
                    tags = block.tags,
                    categoryId = null,
                    articleId = null,
                    excludedTags = null,
                    language = language,
                    singlePage = false,
                    page = 0,
                    size = RELATED_PAGE_SIZE,
                    sort = null
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {}
    }

    // For example, if the id query returns [A,B], the category query returns [B,C] and the current
    // id is A, the result is [B,C].
    return articles
        .distinctBy { it.articleId }
        .filterNot { it.articleId == currentArticleId }
}

/** Articles asked for from each source of a related-content block. */
private const val RELATED_PAGE_SIZE = 10
