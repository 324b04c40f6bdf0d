package com.cysanix.bridge.core.domain.models

import java.time.LocalDateTime

/**
 * A CMS article as ArticleMapper.toArticle builds it: the hero block (if any) first, then the
 * body blocks. Title and image come from the hero block.
 */
data class Article(
    val articleId: String,
    val clientId: String,
    val blocks: List<ContentBlock>,
    val publishDate: LocalDateTime?,
    val readTimeMinutes: Int?,
    val tags: List<String>,
    val linkedIds: List<LinkedId>,
    val slug: String?,
    val displayCategory: Category?,
    val categories: List<Category>,
    val sponsors: List<Sponsor>,
    val pinned: Boolean,
    val blocked: Boolean,
    val loginRequired: Boolean,
) {
    private val heroBlock: ContentBlock.HeroBlock? get() = blocks.firstOrNull { it.isHero } as? ContentBlock.HeroBlock

    val title: String? get() = heroBlock?.title

    val imageUrl: String? get() = heroBlock?.run { thumbnailUrl ?: imageUrl }

    /** True when the body, besides the hero, is one video block. */
    val containsSingleVideoBlock: Boolean get() = blocks.filterNot { it.isHero }.singleOrNull() is ContentBlock.VideoBlock
}
