package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeContentBlock
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

/**
 * A content block as the CMS sends it. Every block in a response decodes as a
 * BridgeApiDefaultContentBlock; custom blocks are subclasses of BridgeApiCustomContentBlock.
 */
@Serializable(with = BridgeApiContentBlockSerializer::class)
abstract class BridgeApiContentBlock : BridgeContentBlock

internal object BridgeApiContentBlockSerializer :
    JsonContentPolymorphicSerializer<BridgeApiContentBlock>(BridgeApiContentBlock::class) {
    override fun selectDeserializer(element: JsonElement) = BridgeApiDefaultContentBlock.serializer()
}
