package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import dagger.hilt.android.internal.managers.AuthTokens
import params.AttributeResolver

/**
 * Gathers related articles from up to four sources. A null or empty source is skipped, so a block
 * with none yields an empty list.
 */
private suspend fun BridgeRepository.getArticlesFromRelatedContentBlock(
    block: ContentBlock.RelatedContentBlock,
    authToken: String?,
    clientId: String,
    language: String,
    currentArticleId: String
): List<Article> {
    val articles = mutableListOf<Article>()

    // A source that fails contributes no articles
    block.articleIds?.takeIf { it.isNotEmpty() }?.let { articleIds ->
        try {
            // Only the explicitly listed ids are sorted newest first. The other sources keep the
            // order they are returned in.
            articles.addAll(
                getArticles(
                    clientId,
                    authToken?.let { AuthTokens.format(it) },
                    null,
                    null,
                    null,
                    articleIds.joinToString(","),
                    language,
                    false
                ).sortedByDescending { it.publishDate }
            )
        } catch (_: Throwable) {}
    }

    block.categoryIds?.takeIf { it.isNotEmpty() }?.let { categoryIds ->
        try {
            articles.addAll(
                getArticles(
                    clientId,
                    authToken?.let { AuthTokens.format(it) },
                    null,
                    null,
                    categoryIds.joinToString(","),
                    null,
                    language,
                    false
                )
            )
        } catch (_: Throwable) {}
    }

    block.linkedIds?.takeIf { it.isNotEmpty() }?.let { _ ->
        try {
            val token = authToken?.let { AuthTokens.format(it) }
            val linkedIds = AttributeResolver.toLinkedIdsParam(block.linkedIds)
            articles.addAll(
                getArticles(
                    clientId,
                    token,
                    linkedIds,
                    null,
                    null,
                    null,
                    language,
                    false
                )
            )
        } catch (_: Throwable) {}
    }

    block.tags?.takeIf { it.isNotEmpty() }?.let { _ ->
        try {
            val token = authToken?.let { AuthTokens.format(it) }
            articles.addAll(
                getArticles(
                    clientId,
                    token,
                    null,
                    block.tags,
                    null,
                    null,
                    language,
                    false
                )
            )
        } catch (_: Throwable) {}
    }

    // distinctBy keeps the first occurrence, so duplicates resolve in source order: ids,
    // categories, linked ids, then tags. The current article is dropped even if listed.
    return articles
        .distinctBy { it.articleId }
        .filterNot { it.articleId == currentArticleId }
}
