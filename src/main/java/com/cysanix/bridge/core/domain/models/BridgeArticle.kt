/*
 * Read-only shape of a CMS article, which toArticle hands to ArticleMapper to build an Article;
 * dates stay strings and nested parts are Bridge interfaces.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeArticle {
    val id: String
    val version: Int?
    val language: String?
    val clientId: String
    val publishDate: String?
    val tags: List<String>
    val url: String?
    val previewUrl: String?
    val blocked: Boolean
    /**
     * Entries of this list may themselves be null.
     */
    val categories: List<BridgeCategory?>
    val displayCategory: BridgeCategory?
    val source: BridgeSource?
    val linkedIds: List<BridgeSource>
    val heroMedia: BridgeHeroMedia?
    val content: List<BridgeContentBlock>
    val readTimeMinutes: Int?
    val slug: String?
    val sponsors: List<BridgeSponsor>
    val author: BridgeAuthor?
    val pinned: Boolean
    val authInfo: BridgeAuthInfo?
}
