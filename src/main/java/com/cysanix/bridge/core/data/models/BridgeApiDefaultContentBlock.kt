/*
 * Holds one content block from the Bridge API, decoded by kotlinx.serialization and exposed
 * through the BridgeApiContentBlock overrides; children holds further blocks of the same base
 * type, so blocks can nest into a tree.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input take the declared defaults: id becomes "NO_ID" and each list or map
 * becomes empty, while the nullable fields declare no default of their own; contentType is read
 * through BridgeContentTypeSerializer rather than its type's own serializer.
 */
@Serializable
data class BridgeApiDefaultContentBlock(
    override val id: String = "NO_ID",
    override val title: String?,
    override val text: String?,
    @Serializable(BridgeContentTypeSerializer::class)
    override val contentType: BridgeContentType?,
    override val content: String?,
    override val author: String?,
    override val image: String?,
    override val link: String?,
    override val deepLink: String?,
    override val children: List<BridgeApiContentBlock> = listOf(),
    override val imageThumbnail: String?,
    override val videoThumbnail: String?,
    override val countries: List<String> = listOf(),
    override val isWhiteList: Boolean?,
    override val sourceSystem: String?,
    override val sourceSystemId: String?,
    override val isHtml: Boolean?,
    override val metadata: BridgeApiContentMetadata?,
    override val summary: String?,
    override val appearance: Map<String, String> = mapOf(),
    override val articleIds: List<String> = listOf(),
    override val categoryIds: List<String> = listOf(),
    override val linkedIds: List<BridgeApiSource> = listOf(),
    override val tags: List<String> = listOf(),
    override val pollId: String?,
    override val formId: String?,
    override val openInNewTab: Boolean?,
    override val sponsor: BridgeApiSponsor?,
    override val platforms: List<String> = listOf()
) : BridgeApiContentBlock()
