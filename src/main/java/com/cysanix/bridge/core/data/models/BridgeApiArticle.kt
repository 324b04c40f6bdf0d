/*
 * Holds one article as it is decoded by kotlinx.serialization, and exposes it through the
 * BridgeArticle interface using the API-side category, source, media, sponsor, author and auth
 * types.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeArticle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The five list properties fall back to empty lists when their keys are absent from the input.
 * Nullable properties without defaults must still be present. The JSON key "auth" is read into
 * authInfo.
 */
@Serializable
data class BridgeApiArticle(
    override val id: String,
    override val version: Int?,
    override val language: String?,
    override val clientId: String,
    override val publishDate: String?,
    override val tags: List<String> = emptyList(),
    override val url: String?,
    override val previewUrl: String?,
    override val blocked: Boolean,
    override val categories: List<BridgeApiCategory?> = emptyList(),
    override val displayCategory: BridgeApiCategory?,
    override val source: BridgeApiSource?,
    override val linkedIds: List<BridgeApiSource> = emptyList(),
    override val heroMedia: BridgeApiHeroMedia?,
    override val content: List<BridgeApiContentBlock> = emptyList(),
    override val readTimeMinutes: Int?,
    override val slug: String?,
    override val sponsors: List<BridgeApiSponsor> = emptyList(),
    override val author: BridgeApiAuthor?,
    override val pinned: Boolean,
    @SerialName("auth") override val authInfo: BridgeApiAuthInfo?
) : BridgeArticle
