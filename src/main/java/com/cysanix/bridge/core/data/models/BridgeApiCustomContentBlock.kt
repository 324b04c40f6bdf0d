/*
 * Gives a base for custom content blocks in the data layer, satisfying both BridgeApiContentBlock
 * and the generic BridgeCustomContentBlock contract at once. Every inherited property is fixed
 * here to an empty collection or null. A concrete subclass therefore overrides only the members it
 * actually carries and inherits the rest unchanged.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentMetadata
import com.cysanix.bridge.core.domain.models.BridgeCustomContentBlock
import com.cysanix.bridge.core.domain.models.BridgeSource
import com.cysanix.bridge.core.domain.models.BridgeSponsor

/**
 * Abstract because the T-specific members of BridgeCustomContentBlock are not implemented here and
 * must come from each subclass.
 */
abstract class BridgeApiCustomContentBlock<T> : BridgeApiContentBlock(), BridgeCustomContentBlock<T>
{
    /**
     * Collection properties default to empty rather than null, so callers can iterate them without
     * null checks.
     */
    override val appearance: Map<String, String> = emptyMap()
    override val articleIds: List<String> = emptyList()
    override val author: String? = null
    override val categoryIds: List<String> = emptyList()
    override val children: List<BridgeContentBlock> = emptyList()
    override val content: String? = null
    override val countries: List<String> = emptyList()
    override val deepLink: String? = null
    override val formId: String? = null
    override val image: String? = null
    override val imageThumbnail: String? = null
    /**
     * Boolean flags stay nullable, so null means "not set" and remains distinct from an explicit
     * false.
     */
    override val isHtml: Boolean? = null
    override val isWhiteList: Boolean? = null
    override val link: String? = null
    override val linkedIds: List<BridgeSource> = emptyList()
    override val metadata: BridgeContentMetadata? = null
    override val openInNewTab: Boolean? = null
    override val platforms: List<String> = emptyList()
    override val pollId: String? = null
    override val sourceSystem: String? = null
    override val sourceSystemId: String? = null
    override val sponsor: BridgeSponsor? = null
    override val summary: String? = null
    override val tags: List<String> = emptyList()
    override val text: String? = null
    override val title: String? = null
    override val videoThumbnail: String? = null
}
