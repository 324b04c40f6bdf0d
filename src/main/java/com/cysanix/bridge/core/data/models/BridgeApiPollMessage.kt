/*
 * Serializable poll message whose nullable link, link text, message and content block fulfil the
 * BridgePollMessage domain interface.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgePollMessage
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiPollMessage(
    override val link: String?,
    override val linkText: String?,
    override val message: String?,
    override val content: BridgeApiContentBlock?
) : BridgePollMessage
