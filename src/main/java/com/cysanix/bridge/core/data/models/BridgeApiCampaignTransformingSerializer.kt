/*
 * Reshapes flat campaign JSON before BridgeApiCampaignSerializer decodes it. Keys matching member
 * names of BridgeApiContentBlock, plus customContent and customContentType, are moved into a
 * nested "contentBlock" object. That object's id is copied from campaign.id. Only decoding is
 * reshaped.
 */
package com.cysanix.bridge.core.data.models

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object BridgeApiCampaignTransformingSerializer : JsonTransformingSerializer<BridgeApiCampaign>(
    tSerializer = BridgeApiCampaignSerializer
) {
    /**
     * Built by reflection over every member of BridgeApiContentBlock, including functions, so any
     * campaign key sharing one of those names is moved.
     */
    private val contentBlockFieldSet =
        BridgeApiContentBlock::class.members.map { it.name }.toMutableSet().apply {
            add("customContent")
            add("customContentType")
        }

    // Moves the content block fields of the flat campaign JSON into a nested "contentBlock" object,
    // using the campaign's id as the content block id.
    override fun transformDeserialize(element: JsonElement): JsonElement {

        val contentBlockData = mutableMapOf<String, JsonElement>()
        val campaignData = mutableMapOf<String, JsonElement>()

        // Throws if the element is not a JSON object; other keys stay at the top level unchanged.
        element.jsonObject.entries.forEach {
            if (contentBlockFieldSet.contains(it.key)) {
                contentBlockData[it.key] = it.value
            } else {
                campaignData[it.key] = it.value
            }
        }

        // If "campaign" or its "id" is missing, this is null and the content block id becomes JSON
        // null; if "campaign" is not an object, this throws.
        val campaignId = element.jsonObject["campaign"]?.jsonObject?.get("id")?.jsonPrimitive?.content

        val contentBlockJson = buildJsonObject {
            contentBlockData.forEach { put(it.key, it.value) }
            // Put last, so it replaces any "id" copied above.
            put("id", JsonPrimitive(campaignId))
        }

        // Replaces any top-level "contentBlock" key; e.g.
        // {"campaign":{"id":"7"},"customContent":"x"} yields contentBlock
        // {"customContent":"x","id":"7"}.
        campaignData["contentBlock"] = contentBlockJson

        return JsonObject(campaignData)
    }
}
