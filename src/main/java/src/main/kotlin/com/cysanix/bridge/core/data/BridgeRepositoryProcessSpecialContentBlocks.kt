/*
 * Replaces each special content block with a hydrated copy loaded through BridgeRepository, and
 * drops blocks that fail or come back empty. Each block becomes a list of zero or one items, so
 * flatMap removes dropped blocks and keeps the order of the rest. Blocks of other types pass
 * through unchanged. Blocks are loaded one at a time.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * Process all special content blocks present in the body to fully hydrate them and respective data
 * from bridge endpoints. Blocks whose data can't be loaded are left out.
 */
internal suspend fun BridgeRepository.processSpecialContentBlocks(
    blocks: List<ContentBlock>,
    clientId: String,
    authToken: String,
    language: String,
    currentArticleId: String
) = blocks.flatMap { block ->
    when (block) {
        is ContentBlock.PollBlock -> {
            // A thrown error becomes null, which listOfNotNull turns into an empty list.
            runCatching { getPollBlock(block.pollId, authToken) }.getOrNull().let { listOfNotNull(it) }
        }
        is ContentBlock.FormBlock -> {
            // A null formId throws inside runCatching, so the block is dropped rather than
            // crashing.
            runCatching { getFormBlock(clientId, block.formId!!, block.sponsor) }.getOrNull().let { listOfNotNull(it) }
        }
        is ContentBlock.SelriTiaBlock -> {
            runCatching {
                getSelriTiaBlock(clientId, block.selriTiaId, block.sponsor)
            }.getOrNull().let { listOfNotNull(it) }
        }
        is ContentBlock.FeedBlock -> {
            val articlesFromFeed = runCatching {
                getCmsArticlesFromFeed(authToken, block.feedId, 0, null)
            }.getOrNull().orEmpty()
            // A failed load and an empty feed both end up here and drop the block.
            if (articlesFromFeed.isNotEmpty()) {
                block.copy(feedArticles = articlesFromFeed).let { listOf(it) }
            } else {
                emptyList()
            }
        }
        is ContentBlock.RelatedContentBlock -> {
            // This call is not wrapped in runCatching, so its exceptions leave the whole function.
            val relatedArticles = getArticlesFromRelatedContentBlock(
                block,
                clientId,
                authToken,
                language,
                currentArticleId
            )

            if (relatedArticles.isNotEmpty()) {
                block.copy(relatedArticles = relatedArticles).let { listOf(it) }
            } else {
                emptyList()
            }
        }
        is ContentBlock.CampaignBlock -> {
            runCatching {
                getPCB(clientId, block.id, authToken, language)
            }.getOrNull().let { listOfNotNull(it) }
        }
        else -> listOf(block)
    }
}
