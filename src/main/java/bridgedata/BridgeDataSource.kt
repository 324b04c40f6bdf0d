/*
 * Declares the suspending calls that screens use to read CMS articles, polls and campaigns and to
 * cast poll votes. Each call returns its result directly rather than through a wrapper.
 */
package bridgedata

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgeCampaign
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.LinkedIdsParam

/**
 * The CMS as the app's screens use it: articles, polls and votes, campaigns. Implemented by
 * com.cysanix.bridge.core.data.BridgeRepository. authToken is the user's access token without a
 * "Bearer " prefix; the implementation adds it.
 */
interface BridgeDataSource {

    /**
     * authToken is not nullable here, unlike on the read calls, so a vote always carries a token.
     * handleCache is passed through, and the result is a PollOption.
     */
    suspend fun voteOnPoll(
        clientId: String,
        authToken: String,
        pollId: String,
        option: ContentBlock.PollBlock.PollOption,
        handleCache: Boolean
    ): ContentBlock.PollBlock.PollOption

    /**
     * summary and isServiceCacheEnabled are plain flags handed to the implementation. A null
     * authToken is allowed.
     */
    suspend fun getCmsArticle(
        clientId: String,
        articleId: String,
        authToken: String?,
        language: String,
        summary: Boolean,
        isServiceCacheEnabled: Boolean
    ): Article

    /**
     * Takes the same inputs as getCmsArticle, except that a slug replaces the article id.
     */
    suspend fun getCmsArticleBySlug(
        clientId: String,
        slug: String,
        authToken: String?,
        language: String,
        summary: Boolean,
        isServiceCacheEnabled: Boolean
    ): Article

    /**
     * page and size select one page of results. tags is a list while excludedTags is a single
     * string, and every nullable filter may be passed as null.
     */
    suspend fun getCmsArticles(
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
    ): List<Article>

    /**
     * Fetches one poll by id alone; unlike the list calls, it takes no clientId.
     */
    suspend fun getPollBlock(
        pollId: String,
        authToken: String?
    ): ContentBlock.PollBlock

    /**
     * page and size are nullable here, unlike on getCmsArticles.
     */
    suspend fun getPolls(
        clientId: String,
        authToken: String?,
        tags: String?,
        linkedIds: LinkedIdsParam?,
        type: BridgePollType?,
        page: Int?,
        size: Int?
    ): List<ContentBlock.PollBlock>

    /**
     * May return null instead of a block, so callers must handle a campaign that yields no
     * content.
     */
    suspend fun getPCB(
        clientId: String,
        campaignId: String,
        authToken: String?,
        language: String
    ): ContentBlock?

    suspend fun getPCBCampaigns(
        clientId: String,
        tags: String?,
        categoryIds: String?,
        linkedIds: LinkedIdsParam?,
        sort: String?,
        authToken: String?,
        language: String
    ): List<BridgeCampaign>
}
