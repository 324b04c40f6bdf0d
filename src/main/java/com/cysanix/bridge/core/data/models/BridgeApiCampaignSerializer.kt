/*
 * Decodes a BridgeApiCampaign by hand: it opens one structure, reads five elements by fixed index
 * and builds the model before closing. Failures while reading the content block or metadata
 * propagate, while failures in the last three fields turn into defaults. Encoding always throws.
 */
package com.cysanix.bridge.core.data.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BridgeApiCampaignSerializer : KSerializer<BridgeApiCampaign> {
    /**
     * The order of elements here fixes indices 0 to 4, which deserialize reads by number, so
     * adding or reordering elements shifts what each read gets.
     */
    override val descriptor =
        buildClassSerialDescriptor("com.cysanix.bridge.core.data.models.BridgeApiCampaign") {
            element<BridgeApiContentBlock>("contentBlock")
            element<String>("campaign")
            element<String>("rulesetId", isOptional = true)
            element<String>("rulesetName", isOptional = true)
            element<List<String>>("campaignCodes")
        }

    override fun deserialize(decoder: Decoder): BridgeApiCampaign {
        // Elements are read one after another by index rather than through a decodeElementIndex
        // loop, so the read order must follow the descriptor order.
        val dec = decoder.beginStructure(descriptor)
        val contentBlock = dec.decodeSerializableElement(
            descriptor,
            0,
            BridgeApiContentBlock.serializer()
        )
        val campaign = dec.decodeSerializableElement(
            descriptor,
            1,
            BridgeApiCampaignMetadata.serializer()
        )
        // Ruleset fields and campaign codes fall back to null / empty when they can't be decoded
        val rulesetId = runCatching { dec.decodeStringElement(descriptor, 2) }.getOrNull()
        val rulesetName = runCatching { dec.decodeStringElement(descriptor, 3) }.getOrNull()
        val campaignCodes = runCatching {
            dec.decodeSerializableElement(descriptor, 4, ListSerializer(String.serializer()))
        }.getOrDefault(emptyList())

        val decodeBridgeApiCampaign = BridgeApiCampaign(
            contentBlock,
            campaign,
            rulesetId,
            rulesetName,
            campaignCodes
        )
        // This is reached only when both required reads succeed; an exception from them leaves the
        // structure unclosed.
        dec.endStructure(descriptor)
        return decodeBridgeApiCampaign
    }

    /**
     * Always throws, and the Nothing return type states that no encoding path exists.
     */
    override fun serialize(encoder: Encoder, value: BridgeApiCampaign): Nothing {
        throw UnsupportedOperationException("We only support deserializing Bridge Campaigns")
    }
}
