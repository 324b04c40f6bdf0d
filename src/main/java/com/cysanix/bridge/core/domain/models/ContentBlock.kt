/*
 * Domain content blocks as one sealed hierarchy, so a when over ContentBlock can cover every kind
 * without an else. Article keeps a list of them and takes its title and image from the first block
 * whose isHero is true, and the functions in BridgeMappings produce the poll, form and SelriTia
 * blocks. Blocks without a sponsor parameter keep the base null sponsor.
 */
package com.cysanix.bridge.core.domain.models

import java.time.LocalDateTime

/**
 * A block of CMS content, as the mappers in app.poll.mapping build it. Every block carries its
 * id and the client id it was loaded for.
 */
sealed class ContentBlock {
    /**
     * Every subclass takes it in its constructor except CampaignBlock, which derives it from
     * campaignId.
     */
    abstract val id: String
    abstract val clientId: String
    /**
     * A getter rather than a stored field, so the base class holds no sponsor state and subclasses
     * that take one override it.
     */
    open val sponsor: Sponsor? get() = null

    /** Only the hero block of an article is a hero. */
    val isHero: Boolean get() = this is HeroBlock

    /** A block that stands for a video (the hero of a video article). */
    open fun isSpecialBlock(): Boolean = false

    /**
     * isHtml is non-null here although BridgeContentBlock.isHtml is nullable, so a missing flag
     * must be settled when the block is built.
     */
    data class TextBlock(
        override val id: String,
        override val clientId: String,
        val text: String?,
        val isHtml: Boolean,
        override val sponsor: Sponsor?,
    ) : ContentBlock()

    /**
     * Also the element type of GalleryBlock.images.
     */
    data class ImageBlock(
        override val id: String,
        override val clientId: String,
        val title: String?,
        val caption: String?,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val link: String?,
        val deepLink: String?,
        override val sponsor: Sponsor?,
    ) : ContentBlock()

    data class QuoteBlock(
        override val id: String,
        override val clientId: String,
        override val sponsor: Sponsor?,
        val text: String?,
        val title: String?,
        val author: String?,
    ) : ContentBlock()

    /**
     * Article.containsSingleVideoBlock is true when this is the only block besides the hero.
     */
    data class VideoBlock(
        override val id: String,
        override val clientId: String,
        val sourceSystem: String?,
        val sourceSystemId: String?,
        val videoThumbnail: String?,
        val title: String?,
        val content: String?,
        val videoDurationMs: Long?,
        override val sponsor: Sponsor?,
    ) : ContentBlock()

    /**
     * openInNewTab stays nullable as in BridgeContentBlock, so whoever reads it has to choose a
     * default.
     */
    data class ButtonBlock(
        override val id: String,
        override val clientId: String,
        val title: String?,
        val link: String?,
        val deepLink: String?,
        val openInNewTab: Boolean?,
    ) : ContentBlock()

    data class GalleryBlock(
        override val id: String,
        override val clientId: String,
        val images: List<ImageBlock>,
        val title: String?,
        val galleryType: GalleryType,
        override val sponsor: Sponsor?,
    ) : ContentBlock() {
        enum class GalleryType { GRID, CAROUSEL, PREVIEW }
    }

    /**
     * Keeps the query inputs beside relatedArticles; each list is nullable, so null and empty stay
     * distinct.
     */
    data class RelatedContentBlock(
        override val id: String,
        override val clientId: String,
        override val sponsor: Sponsor?,
        val title: String?,
        val articleIds: List<String>?,
        val categoryIds: List<String>?,
        val linkedIds: List<BridgeSource>?,
        val tags: List<String>?,
        val relatedArticles: List<Article>?,
    ) : ContentBlock()

    /**
     * Unlike RelatedContentBlock, feedArticles is non-null, so a feed with no articles holds an
     * empty list.
     */
    data class FeedBlock(
        override val id: String,
        override val clientId: String,
        val title: String?,
        override val sponsor: Sponsor?,
        val feedId: String,
        val feedArticles: List<Article>,
    ) : ContentBlock()

    /**
     * Looser than BridgePoll: votes, type, options and uiConfig may be null here, and tags is the
     * only list that cannot be.
     */
    data class PollBlock(
        override val id: String,
        override val clientId: String,
        val pollId: String,
        val heroMedia: HeroBlock?,
        val summary: String?,
        val title: String?,
        val validFrom: LocalDateTime?,
        val validTo: LocalDateTime?,
        val publishDate: LocalDateTime?,
        val resultsDate: LocalDateTime?,
        val label: String?,
        val votes: Int?,
        val type: BridgePollType?,
        val options: List<PollOption>?,
        val uiConfig: BridgePollUiConfig?,
        val showShareButton: Boolean?,
        val sponsorImageUrl: String?,
        override val sponsor: Sponsor?,
        val tags: List<String>,
    ) : ContentBlock() {
        /**
         * Null when uiConfig is null or carries no theme.
         */
        val theme: BridgePollTheme? get() = uiConfig?.theme

        /**
         * votesPercentage has no counterpart in BridgePollOption; postVoteMessage is the mapped
         * PollMessage.
         */
        data class PollOption(
            val label: String?,
            val teamName: String?,
            val uiIndex: Int,
            val imageUrl: String?,
            val postVoteMessage: PollMessage?,
            val votes: Int,
            val votesPercentage: Float?,
            val videoId: String?,
            val videoType: String?,
            val id: String,
            val selected: Boolean,
        )

        /**
         * message is non-null here though BridgePollMessage.message is nullable, and content is a
         * mapped ContentBlock.
         */
        data class PollMessage(
            val message: String,
            val content: ContentBlock?,
            val linkText: String?,
            val link: String?,
        )
    }

    /**
     * toFormBlock fills both id and formId from the form's id, so formId is never null on blocks
     * it builds.
     */
    data class FormBlock(
        override val id: String,
        override val clientId: String,
        val formId: String?,
        val title: String?,
        val description: String?,
        val heroMedia: HeroBlock?,
        val theme: BridgeFormTheme?,
        val state: State?,
        override val sponsor: Sponsor?,
    ) : ContentBlock() {
        /**
         * The only constant, so a form's state is OPENED or null.
         */
        enum class State { OPENED }
    }

    /**
     * Has two nullable sponsor fields, selriTiaSponsor and the overridden sponsor, and keeps
     * selriTiaId apart from id.
     */
    data class SelriTiaBlock(
        override val id: String,
        override val clientId: String,
        val selriTiaId: String,
        val theme: BridgeSelriTiaTheme?,
        val isLive: Boolean,
        val title: String?,
        val summary: String?,
        val selriTiaSponsor: Sponsor?,
        override val sponsor: Sponsor?,
    ) : ContentBlock()

    /**
     * The only block whose isHero is true; Article uses its title and thumbnailUrl, else imageUrl.
     * Its sponsors are a list, while the single sponsor stays null.
     */
    data class HeroBlock(
        override val id: String,
        override val clientId: String,
        val imageUrl: String?,
        val caption: String?,
        val title: String,
        val thumbnailUrl: String?,
        val link: String?,
        val deepLink: String?,
        val category: String?,
        val date: LocalDateTime?,
        val summary: String?,
        val readMinutes: Int?,
        val sourceSystem: String?,
        val sourceSystemId: String?,
        val videoThumbnail: String?,
        val videoDurationMs: Long?,
        val author: Author?,
        val sponsors: List<Sponsor>,
    ) : ContentBlock() {
        /**
         * True exactly when sourceSystemId is set; every other block keeps the base false.
         */
        override fun isSpecialBlock(): Boolean = sourceSystemId != null
    }

    data class CollectionHeaderBlock(
        override val id: String,
        override val clientId: String,
        val depth: Int,
        val title: String?,
    ) : ContentBlock()

    /**
     * Wraps one other ContentBlock of any kind, including another CollectionContentBlock.
     */
    data class CollectionContentBlock(
        override val id: String,
        override val clientId: String,
        val depth: Int,
        val content: ContentBlock,
    ) : ContentBlock()

    /**
     * Sealed too, so a when can match AdvertBlock as one case or name GoogleAdManagerBlock, its
     * only kind.
     */
    sealed class AdvertBlock : ContentBlock() {
        data class GoogleAdManagerBlock(
            override val id: String,
            override val clientId: String,
            val adId: String,
            override val sponsor: Sponsor?,
        ) : AdvertBlock()
    }

    /**
     * id is a getter outside the constructor, so equals, hashCode and copy use campaignId instead.
     */
    data class CampaignBlock(
        val campaignId: String,
        override val clientId: String,
        override val sponsor: Sponsor?,
    ) : ContentBlock() {
        override val id: String get() = campaignId
    }

    /**
     * T is erased at runtime, so an is check can match CustomContentBlock<*> but not a particular
     * T.
     */
    data class CustomContentBlock<T>(
        override val id: String,
        override val clientId: String,
        val customContent: T,
    ) : ContentBlock()
}
