/*
 * Fetches articles, polls, forms, SelriTia blocks, campaigns and categories through several
 * service interfaces and maps the responses into domain models. Network calls run on the IO
 * dispatcher, while mapping and font loading run on the default dispatcher. Single-article and
 * campaign results pass through processSpecialContentBlocks, which replaces embedded blocks with
 * freshly fetched versions and requests their theme fonts. processSpecialContentBlocks calls
 * getPCB for campaign blocks, and getPCB calls it again on the campaign's own block, so nested
 * blocks are expanded recursively. Campaign fetches also upload analytics events, and a failed
 * upload never fails the fetch.
 */
package com.cysanix.bridge.core.data

import analytics.BatchUploader
import analytics.EventUploader
import com.cysanix.bridge.core.data.models.BridgeApiPollAnswer
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgeCampaign
import com.cysanix.bridge.core.domain.models.BridgeCategory
import com.cysanix.bridge.core.domain.models.BridgeFormTheme
import com.cysanix.bridge.core.domain.models.BridgeSelriTiaTheme
import com.cysanix.bridge.core.domain.models.BridgePollTheme
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.BridgeThemeFont
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.LinkedIdsParam
import com.cysanix.bridge.core.domain.models.Sponsor
import bridgedata.BridgeDataSource
import app.ui3.CoroutineDispatchers
import app.fonts.FontStore
import kotlinx.coroutines.withContext

/**
 * Implements BridgeDataSource. bridgeCmsService and fontHelper are internal rather than private,
 * so other code in the same module can reach them, while the remaining services stay private.
 */
class BridgeRepository constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    internal val bridgeCmsService: BridgeCmsService,
    private val bridgeCampaignService: BridgeCampaignService,
    private val bridgePollService: BridgePollService,
    private val bridgeFormService: BridgeFormService,
    private val bridgeSelriTiaService: BridgeSelriTiaService,
    private val sendSingleEventUseCase: EventUploader,
    private val sendBatchEventsUseCase: BatchUploader,
    internal val fontHelper: FontStore
) : BridgeDataSource {

    /**
     * Returns a locally updated copy of the option. With handleCache true, votes 10 become 11 and
     * selected is true. With false, votes stay 10 and selected is false.
     */
    override suspend fun voteOnPoll(
        clientId: String,
        authToken: String,
        pollId: String,
        option: ContentBlock.PollBlock.PollOption,
        handleCache: Boolean
    ) = withContext(coroutineDispatchers.ioDispatcher) {
        // If the vote request throws, the exception propagates and no copy of the option is built.
        val apiOption = bridgePollService.voteOnPoll(
            authToken.toBearerToken(),
            pollId,
            BridgeApiPollAnswer(option.id)
        )


        // Only the local count changes here. The service result is not read into the option.
        val updatedVotes = when (handleCache) {
            true -> option.votes + 1
            false -> option.votes
        }

        // A PollMessage keeps its message but gets its content refreshed. Any other value, null
        // included, clears postVoteMessage.
        return@withContext when (val message = option.postVoteMessage) {
            is ContentBlock.PollBlock.PollMessage -> {
                when (val blockContent = message.content) {
                    is ContentBlock.FormBlock -> {
                        // The option is returned unchanged when the form can't be loaded
                        val form = runCatching {
                            // The sponsor is passed as null. A null formId throws inside
                            // runCatching, so it also ends in the unchanged option, without the
                            // vote increment.
                            getFormBlock(clientId, blockContent.formId!!, sponsor = null)
                        }.getOrElse { return@withContext option }

                        // The form fetched from the form service replaces the form embedded in the
                        // poll payload.
                        option.copy(
                            votes = updatedVotes,
                            selected = handleCache,
                            postVoteMessage = message.copy(
                                content = form
                            )
                        )
                    }
                    else -> option.copy(
                        votes = updatedVotes,
                        selected = handleCache,
                        postVoteMessage = message.copy(
                            content = blockContent
                        )
                    )
                }
            }
            else -> option.copy(
                votes = updatedVotes,
                selected = handleCache,
                postVoteMessage = null
            )
        }
    }

    /**
     * Two headers are optional, and the network call is nested on the IO dispatcher inside the
     * default one. Summary mode returns the mapped article without expanding special blocks, which
     * avoids every follow-up request.
     */
    override suspend fun getCmsArticle(
        clientId: String,
        articleId: String,
        authToken: String?,
        language: String,
        summary: Boolean,
        isServiceCacheEnabled: Boolean
    ): Article =
        withContext(coroutineDispatchers.defaultDispatcher) {
            // With a token and isServiceCacheEnabled true, the map holds Authorization (the token
            // after toBearerToken) and Cache-control: no-cache. With neither, it is empty.
            val headers = buildMap<String, String> {
                if (authToken != null) {
                    put(AUTH_HEADER, authToken.toBearerToken())
                }

                if (isServiceCacheEnabled) {
                    put(CACHE_HEADER, NO_CACHE_VALUE)
                }
            }

            val response =
                withContext(coroutineDispatchers.ioDispatcher) {
                    bridgeCmsService.getCmsArticle(
                        headers = headers,
                        id = articleId,
                        clientId = clientId
                    )
                }

            // Mapping runs back on the default dispatcher.
            val article = response.data.article.toArticle()
            if (summary) return@withContext article
            // The article's own id goes in as currentArticleId, so the related-content lookup can
            // take the current article into account.
            val articleBlocks = processSpecialContentBlocks(
                article.blocks, clientId, authToken, language, article.articleId
            )
            return@withContext article.copy(blocks = articleBlocks)

        }

    /**
     * Same flow as getCmsArticle, but the article is looked up by slug instead of id.
     */
    override suspend fun getCmsArticleBySlug(
        clientId: String,
        slug: String,
        authToken: String?,
        language: String,
        summary: Boolean,
        isServiceCacheEnabled: Boolean
    ): Article =
        withContext(coroutineDispatchers.defaultDispatcher) {
            // Built exactly as in getCmsArticle: the auth header only when a token exists, and
            // no-cache only when isServiceCacheEnabled is true.
            val headers = buildMap<String, String> {
                if (authToken != null) {
                    put(AUTH_HEADER, authToken.toBearerToken())
                }

                if (isServiceCacheEnabled) {
                    put(CACHE_HEADER, NO_CACHE_VALUE)
                }
            }

            val response =
                withContext(coroutineDispatchers.ioDispatcher) {
                    bridgeCmsService.getCmsArticleBySlug(
                        headers = headers,
                        articleSlug = slug,
                        clientId = clientId
                    )
                }

            val article = response.data.article.toArticle()
            if (summary) return@withContext article
            // The id comes from the mapped response, because the caller only supplied a slug.
            val articleBlocks = processSpecialContentBlocks(
                article.blocks, clientId, authToken, language, article.articleId
            )
            return@withContext article.copy(blocks = articleBlocks)

        }


    /**
     * Returns mapped article lists without running processSpecialContentBlocks, so embedded blocks
     * stay as the list endpoint delivers them.
     */
    override suspend fun getCmsArticles(
        clientId: String,
        authToken: String?,
        linkedIds: LinkedIdsParam?,
        tags: List<String>,
        categoryId: String?,
        articleId: String?,
        excludedTags: String?,
        language: String,
        singlePage: Boolean?,
        page: Int,
        size: Int,
        sort: String?
    ): List<Article> =
        withContext(coroutineDispatchers.ioDispatcher) {
            // The arguments are positional, so their order must match the getArticles signature. A
            // null linkedIds sends both the linked-id string and the operator as null.
            val response = bridgeCmsService.getArticles(
                authToken?.toBearerToken(),
                clientId,
                page,
                size,
                sort,
                language,
                singlePage,
                tags,
                excludedTags,
                categoryId,
                linkedIds?.contentLinkedIdString,
                linkedIds?.operator,
                articleId
            )

            // Network on IO, then mapping switched to the default dispatcher.
            return@withContext withContext(coroutineDispatchers.defaultDispatcher) { response.toArticles() }
        }

    /**
     * Also used by processSpecialContentBlocks to refresh polls embedded in articles.
     */
    override suspend fun getPollBlock(
        pollId: String,
        authToken: String?
    ): ContentBlock.PollBlock =
        withContext(coroutineDispatchers.ioDispatcher) {
            val response = bridgePollService.getPoll(
                authToken?.toBearerToken(),
                pollId = pollId
            )
            return@withContext withContext(coroutineDispatchers.defaultDispatcher) {
                // listOfNotNull turns a missing theme into an empty list, so no font is requested.
                response.toPollBlock().also { loadPollThemeFonts(listOfNotNull(it.theme)) }
            }
        }

    /**
     * Every filter is nullable and passed by name. Only the poll-specific linked-id string is
     * taken from linkedIds.
     */
    override suspend fun getPolls(
        clientId: String,
        authToken: String?,
        tags: String?,
        linkedIds: LinkedIdsParam?,
        type: BridgePollType?,
        page: Int?,
        size: Int?
    ): List<ContentBlock.PollBlock> =
        withContext(coroutineDispatchers.ioDispatcher) {
            val response = bridgePollService.getPolls(
                authorization = authToken?.toBearerToken(),
                clientId = clientId,
                tags = tags,
                linkedIds = linkedIds?.pollsLinkedIdString,
                type = type,
                page = page,
                pageSize = size
            )

            return@withContext withContext(coroutineDispatchers.defaultDispatcher) {
                // The fonts of all returned poll themes are gathered into one loadFonts call.
                // Polls without a theme add nothing.
                response.toPolls().also { polls -> loadPollThemeFonts(polls.mapNotNull { it.theme }) }
            }
        }

    /**
     * Returns the service data as it is, with no mapping step.
     */
    suspend fun getCategories(
        clientId: String,
        tags: List<String>,
        includeChildCategories: Boolean
    ): List<BridgeCategory> =
        withContext(coroutineDispatchers.ioDispatcher) {
            val response = bridgeCmsService.getCategories(
                clientId,
                tags,
                includeChildCategories
            )
            return@withContext response.data
        }

    /**
     * includeCampaigns is always sent as true, whatever the caller wants.
     */
    suspend fun getSubCategories(
        clientId: String,
        categoryId: String
    ): BridgeCategory =
        withContext(coroutineDispatchers.ioDispatcher) {
            val response = bridgeCmsService.getSubCategories(
                id = categoryId,
                clientId = clientId,
                includeCampaigns = true
            )
            return@withContext response.data
        }


    /**
     * Called once for each RelatedContentBlock during block processing.
     */
    internal suspend fun getArticlesFromRelatedContentBlock(
        relatedContentBlock: ContentBlock.RelatedContentBlock,
        clientId: String,
        authorization: String?,
        acceptLanguage: String,
        currentArticleId: String?
    ): List<Article> =
        withContext(coroutineDispatchers.ioDispatcher) {
            // currentArticleId is null when blocks come from a campaign rather than an article.
            getRelatedArticles(relatedContentBlock, authorization, clientId, acceptLanguage, currentArticleId)
        }

    // region processing special content blocks

    // The fuller extension in BridgeRepositoryLoadFonts.kt (dedupe, skip stored) does the work.
    private suspend fun loadFonts(fonts: List<BridgeThemeFont>) =
        withContext(coroutineDispatchers.defaultDispatcher) {
            downloadMissingFonts(fonts)
        }

    /**
     * Collects button, caption and title fonts from each theme and drops nulls. Two themes, one
     * with all three fonts and one with only a title font, yield four fonts.
     */
    private suspend fun loadFormThemeFonts(themes: List<BridgeFormTheme>) {
        loadFonts(
            fonts = themes
                .map { listOf(it.buttonFont, it.captionFont, it.titleFont) }
                .flatten()
                .filterNotNull()
        )
    }

    /**
     * Only the title and body fonts are collected for SelriTia themes.
     */
    private suspend fun loadSelriTiaThemeFonts(themes: List<BridgeSelriTiaTheme>) {
        loadFonts(
            fonts = themes
                .map { listOf(it.titleFont, it.bodyFont) }
                .flatten()
                .filterNotNull()
        )
    }

    /**
     * Poll themes contribute four font slots each, and the option font is the one forms lack.
     */
    private suspend fun loadPollThemeFonts(themes: List<BridgePollTheme>) {
        loadFonts(
            fonts = themes
                .map { listOf(it.buttonFont, it.captionFont, it.titleFont, it.optionFont) }
                .flatten()
                .filterNotNull()
        )
    }

    /**
     * Processes the blocks one at a time in list order. Each fetch finishes before the next block
     * starts. A failed fetch in the related, form, SelriTia, poll or campaign branches propagates
     * and fails the whole call.
     */
    private suspend fun processSpecialContentBlocks(
        contentBlocks: List<ContentBlock>,
        clientId: String,
        authorization: String?,
        acceptLanguage: String,
        currentArticleId: String? = null
    ): List<ContentBlock> =
        withContext(coroutineDispatchers.defaultDispatcher) {
            // mapNotNull keeps order. Only a feed with no articles, or a campaign that yields no
            // block, is removed.
            contentBlocks.mapNotNull { block ->
                when (block) {
                    is ContentBlock.RelatedContentBlock -> {
                        val articles = getArticlesFromRelatedContentBlock(
                            block,
                            clientId,
                            authorization,
                            acceptLanguage,
                            currentArticleId
                        )
                        // The block keeps its other fields and only gains its resolved article
                        // list.
                        block.copy(relatedArticles = articles)
                    }
                    is ContentBlock.FormBlock -> {
                        // A null formId throws here and fails the whole enclosing call. The fonts
                        // of the embedded block's theme are loaded.
                        val formBlock = getFormBlock(clientId, block.formId!!, block.sponsor)
                        // getFormBlock has already requested the fetched theme's fonts. This adds
                        // the fonts of the block as it came in the payload, so two sets can be
                        // requested.
                        formBlock.also {
                            loadFonts(
                            listOf(
                                block.theme?.buttonFont,
                                block.theme?.captionFont,
                                block.theme?.titleFont
                            ).filterNotNull()
                            )
                        }
                    }
                    is ContentBlock.SelriTiaBlock -> {
                        // Fonts come from the embedded block's theme, as for forms.
                        val selriTiaBlock = getSelriTiaBlock(clientId, block.selriTiaId!!, block.sponsor)
                        // getSelriTiaBlock also loads the fetched theme's fonts, so the payload
                        // theme's fonts are requested in addition.
                        selriTiaBlock.also {
                            loadFonts(
                            listOf(
                                block.theme?.titleFont,
                                block.theme?.bodyFont
                            ).filterNotNull()
                            )
                        }
                    }
                    is ContentBlock.PollBlock -> {
                        // The poll is fetched again by its poll id, so its votes and theme come
                        // from the poll service, not from the article payload.
                        val pollBlock = getPollBlock(block.pollId, authorization)
                        // getPollBlock loads the fetched theme's fonts. The fonts of the payload
                        // block's theme are requested on top.
                        pollBlock.also {
                            loadFonts(
                            listOf(
                                block.theme?.buttonFont,
                                block.theme?.captionFont,
                                block.theme?.titleFont,
                                block.theme?.optionFont
                            ).filterNotNull()
                            )
                        }
                    }
                    is ContentBlock.FeedBlock -> {
                        // As in the extension: a failed load and an empty feed alike remove the block.
                        val articlesFromFeed = runCatching {
                            // Always requests page 0 with no size. Example: a feed that returns no
                            // articles yields an empty list, and the block is dropped.
                            getCmsArticlesFromFeed(authorization, block.feedId, 0, null)
                        }.getOrNull().orEmpty()
                        if (articlesFromFeed.isNotEmpty()) block.copy(feedArticles = articlesFromFeed) else null
                    }
                    is ContentBlock.CampaignBlock -> {
                        // getPCB already runs processSpecialContentBlocks on the campaign's block,
                        // so nested related, form, live blog and poll blocks are already filled.
                        // This branch only loads the theme fonts.
                        val pcbBlock = getPCB(clientId, block.campaignId, authorization, acceptLanguage)

                        // A null result from getPCB falls to else and is removed by mapNotNull.
                        // The fonts requested here may already have been requested in the nested
                        // processing.
                        when (pcbBlock) {
                            is ContentBlock.FormBlock -> pcbBlock.also {
                                loadFonts(
                                listOf(
                                    pcbBlock.theme?.buttonFont,
                                    pcbBlock.theme?.captionFont,
                                    pcbBlock.theme?.titleFont
                                ).filterNotNull()
                                )
                            }
                            is ContentBlock.SelriTiaBlock -> pcbBlock.also {
                                loadFonts(
                                listOf(
                                    pcbBlock.theme?.titleFont,
                                    pcbBlock.theme?.bodyFont
                                ).filterNotNull()
                                )
                            }
                            is ContentBlock.PollBlock -> pcbBlock.also {
                                loadFonts(
                                listOf(
                                    pcbBlock.theme?.buttonFont,
                                    pcbBlock.theme?.captionFont,
                                    pcbBlock.theme?.titleFont,
                                    pcbBlock.theme?.optionFont
                                ).filterNotNull()
                                )
                            }
                            else -> pcbBlock
                        }
                    }
                    else -> block
                }
            }
        }

    // endregion

    override suspend fun getPCB(
        clientId: String,
        campaignId: String,
        authToken: String?,
        language: String
    ): ContentBlock? = withContext(coroutineDispatchers.ioDispatcher) {
        // Arguments are positional: language, token, clientId, campaignId. A failed request
        // propagates to the caller.
        val response = bridgeCampaignService.executeCampaign(
            language,
            authToken?.toBearerToken(),
            clientId,
            campaignId
        )

        try {
            // Every Throwable from the upload is caught, so a failed analytics event never
            // prevents the block from being returned.
            sendSingleEventUseCase.upload(event = response.data.toEventPayload())
        } catch (t: Throwable) {
            // Failed to send analytics event
        }

        // Only the first converted block is used, and any further blocks are discarded. When there
        // is none, listOfNotNull passes an empty list and the result is null.
        val block = response.data.contentBlock.toContentBlocks(clientId).firstOrNull()
        val contentBlockWithSpecialBlocks =
            processSpecialContentBlocks(listOfNotNull(block), clientId, authToken, language, null)
        return@withContext contentBlockWithSpecialBlocks.firstOrNull()
    }

    /**
     * Fetches the campaign list and reports one analytics event per campaign in a single batch.
     */
    override suspend fun getPCBCampaigns(
        clientId: String,
        tags: String?,
        categoryIds: String?,
        linkedIds: LinkedIdsParam?,
        sort: String?,
        authToken: String?,
        language: String
    ): List<BridgeCampaign> = withContext(coroutineDispatchers.ioDispatcher) {
        // Arguments are positional. Only the campaign-specific linked-id string and the operator
        // come from linkedIds.
        val response = bridgeCampaignService.executeCampaigns(
            language,
            authToken?.toBearerToken(),
            clientId,
            tags,
            categoryIds,
            linkedIds?.campaignsLinkedIdString,
            linkedIds?.operator,
            sort
        )

        val campaigns = response.data

        try {
            // With three campaigns, three event payloads go in one batch. A failure is ignored.
            sendBatchEventsUseCase.upload(events = campaigns.map { it.toEventPayload() })
        } catch (t: Throwable) {
            // Failed to send analytics events
        }

        // Returned whether or not the analytics batch was sent.
        campaigns
    }

    /**
     * Builds content blocks from the campaign list without executing each campaign. No
     * single-campaign events are sent, only the batch event from getPCBCampaigns.
     */
    suspend fun getPCBs(
        clientId: String,
        tags: String?,
        categoryIds: String?,
        linkedIds: LinkedIdsParam?,
        sort: String?,
        authToken: String?,
        language: String
    ): List<ContentBlock> =
        withContext(coroutineDispatchers.defaultDispatcher) {

            val campaigns = getPCBCampaigns(
                clientId,
                tags,
                categoryIds,
                linkedIds,
                sort,
                authToken,
                language
            )


            // Takes the first block of each campaign. Campaigns whose content converts to nothing
            // are skipped, so the result can be shorter than the campaign list.
            val pcbs = campaigns.mapNotNull { campaign ->
                campaign.contentBlock.toContentBlocks(clientId).firstOrNull()
            }

            // The blocks go through the same expansion as article blocks, with no current article
            // id.
            return@withContext processSpecialContentBlocks(
                contentBlocks = pcbs,
                clientId = clientId,
                authorization = authToken,
                acceptLanguage = language,
                currentArticleId = null
            )
        }

    /**
     * Fetches a form on IO and maps it on the default dispatcher. The sponsor is attached during
     * mapping, because the form service is not given one.
     */
    suspend fun getFormBlock(
        clientId: String,
        formId: String,
        sponsor: Sponsor?
    ): ContentBlock.FormBlock =
        withContext(coroutineDispatchers.ioDispatcher) {
            val response = bridgeFormService.getForm(
                clientId = clientId,
                formId = formId
            )

            withContext(coroutineDispatchers.defaultDispatcher) {
                // The theme's fonts are requested before the block is returned.
                response.toFormBlock(sponsor).also { loadFormThemeFonts(listOfNotNull(it.theme)) }
            }
        }

    /**
     * Works like getFormBlock, but clientId is also passed into the mapping.
     */
    suspend fun getSelriTiaBlock(
        clientId: String,
        selriTiaId: String,
        sponsor: Sponsor?
    ): ContentBlock.SelriTiaBlock =
        withContext(coroutineDispatchers.ioDispatcher) {
            val response = bridgeSelriTiaService.getSelriTia(
                clientId = clientId,
                selriTiaId = selriTiaId
            )

            withContext(coroutineDispatchers.defaultDispatcher) {
                response.toSelriTiaBlock(clientId, sponsor).also { loadSelriTiaThemeFonts(listOfNotNull(it.theme)) }
            }
        }

    /**
     * Returns SelriTia blocks and requests the fonts of all their themes.
     */
    suspend fun getLiveBlogs(
        clientId: String,
        tags: String?,
        linkedIds: LinkedIdsParam?,
        title: String?,
        query: String?,
        sort: String?,
        page: Int?,
        size: Int?
    ): List<ContentBlock.SelriTiaBlock> =
        withContext(coroutineDispatchers.ioDispatcher) {
            // Arguments are positional in the order the service expects: sort, title and query
            // before tags, and size before page.
            val response = bridgeSelriTiaService.getLiveBlogs(
                clientId,
                sort,
                title,
                query,
                tags,
                linkedIds?.liveBlogsLinkedIdString,
                size,
                page
            )

            withContext(coroutineDispatchers.defaultDispatcher) {
                // Blocks without a theme are skipped by mapNotNull when fonts are collected.
                response.toSelriTiaBlocks(clientId).also { blocks ->
                    loadSelriTiaThemeFonts(blocks.mapNotNull { it.theme })
                }
            }
        }

    /**
     * Takes no client id, because the feed is addressed by its id alone. page and size may be
     * null.
     */
    suspend fun getCmsArticlesFromFeed(
        authToken: String?,
        feedId: String,
        page: Int?,
        size: Int?
    ): List<Article> = withContext(coroutineDispatchers.ioDispatcher) {
        // Arguments are named, so their order does not matter here.
        val response = bridgeCmsService.getFeedArticles(
            authorization = authToken?.toBearerToken(),
            id = feedId,
            page = page,
            size = size
        )

        return@withContext withContext(coroutineDispatchers.defaultDispatcher) { response.toArticles() }
    }

    /**
     * Returns articles grouped under the keys of the response map.
     */
    suspend fun getCmsArticlesGroupedByCategory(
        clientId: String,
        categoryIds: Array<String>,
        groupSize: Int
    ): Map<String, List<Article>> = withContext(coroutineDispatchers.ioDispatcher) {
        // The category ids are joined with commas, so ["a","b"] is sent as "a,b".
        val response = bridgeCmsService.getArticlesGrouped(
            clientId,
            categoryIds.joinToString(","),
            groupSize
        )

        // Every key in the response is kept. Entries whose mapping returns null are dropped from
        // that key's list, so a group can end up shorter than groupSize.
        return@withContext withContext(coroutineDispatchers.defaultDispatcher) { response.data.mapValues { (_, article) -> article.mapNotNull { it.toArticle() } } }
    }

    /**
     * Header names and the no-cache value used when building article request headers.
     */
    companion object {
        const val NO_CACHE_VALUE = "no-cache"
        const val CACHE_HEADER = "Cache-control"
        const val AUTH_HEADER = "Authorization"
    }
}
