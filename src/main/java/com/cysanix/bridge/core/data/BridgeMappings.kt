/*
 * Extension functions that turn Bridge API models and NetworkResponse payloads into domain values.
 * Most delegate to ArticleMapper, PollMapper or SelriTiaMapper, and the list forms map element by
 * element in order, so an empty list maps to an empty list. toFormBlock and toEventPayload build
 * their results here; the event's metadata keeps only the ruleset fields that are set and is empty
 * when both are null.
 */
package com.cysanix.bridge.core.data

import com.cysanix.analytics.core.domain.models.EventPayload
import com.cysanix.analytics.core.domain.models.EventType
import com.cysanix.bridge.core.domain.models.BridgeCampaign
import com.cysanix.bridge.core.domain.models.BridgeContentType
import app.poll.mapping.ArticleMapper
import app.poll.mapping.PollMapper
import app.poll.mapping.SelriTiaMapper
import com.cysanix.bridge.core.data.models.BridgeApiForm
import com.cysanix.bridge.core.data.models.BridgeApiPoll
import com.cysanix.bridge.core.data.models.BridgeApiSelriTia
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgeArticle
import com.cysanix.bridge.core.domain.models.BridgeContentBlock
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.Sponsor
import com.cysanix.network2.core.models.NetworkResponse
import java.time.OffsetDateTime

/** The Authorization value of an access token. */
fun String.toBearerToken(): String = "Bearer $this"

fun BridgeArticle.toArticle(): Article = ArticleMapper.toArticle(this)

/**
 * The cast checks only that the mapper returned a List; element types are erased at runtime and go
 * unchecked, which is the warning suppressed here.
 */
@Suppress("UNCHECKED_CAST")
fun BridgeContentBlock.toContentBlocks(clientId: String): List<ContentBlock> =
    ArticleMapper.toContentBlocks(this, clientId) as List<ContentBlock>

fun NetworkResponse<BridgeApiPoll>.toPollBlock(): ContentBlock.PollBlock = PollMapper.toPollBlock(data)

fun NetworkResponse<List<BridgeApiPoll>>.toPolls(): List<ContentBlock.PollBlock> = data.map { PollMapper.toPollBlock(it) }

fun NetworkResponse<BridgeApiSelriTia>.toSelriTiaBlock(clientId: String, sponsor: Sponsor?): ContentBlock.SelriTiaBlock =
    SelriTiaMapper.toSelriTiaBlock(data, clientId, sponsor)

/**
 * Every element gets a null sponsor, while toSelriTiaBlock passes its sponsor argument through.
 */
fun NetworkResponse<List<BridgeApiSelriTia>>.toSelriTiaBlocks(clientId: String): List<ContentBlock.SelriTiaBlock> =
    data.map { SelriTiaMapper.toSelriTiaBlock(it, clientId, null) }

/**
 * A form is open between publishFrom and publishTo (either may be absent); outside that window its
 * state is null.
 */
fun NetworkResponse<BridgeApiForm>.toFormBlock(sponsor: Sponsor?): ContentBlock.FormBlock {
    // Read once, so both bounds are compared with the same instant.
    val now = OffsetDateTime.now()
    // Elvis binds tighter than &&, so a missing bound counts as met; the start is inclusive and
    // the end exclusive. Example: with publishFrom set and publishTo absent, the form is open from
    // that instant on. Text that OffsetDateTime.parse cannot read throws DateTimeParseException.
    val opened = data.publishFrom?.let { !now.isBefore(OffsetDateTime.parse(it)) } ?: true &&
        data.publishTo?.let { now.isBefore(OffsetDateTime.parse(it)) } ?: true
    // id and formId both take the form's id.
    return ContentBlock.FormBlock(
        id = data.id,
        clientId = data.clientId,
        formId = data.id,
        title = data.title,
        description = data.description,
        heroMedia = data.heroMedia?.let { ArticleMapper.toHeroBlock(it, null, null, null, null, null, data.clientId) },
        theme = data.theme,
        state = if (opened) ContentBlock.FormBlock.State.OPENED else null,
        sponsor = sponsor
    )
}

/**
 * One impression of a shown campaign: the campaign's id and codes, and the ruleset that picked it.
 */
fun BridgeCampaign.toEventPayload(): EventPayload = EventPayload(
    eventType = EventType.CAMPAIGN_IMPRESSION,
    sourceSystem = BridgeContentType.CAMPAIGN.name,
    sourceSystemId = campaignMetadata.id,
    campaignCodes = campaignCodes,
    metaData = listOfNotNull(
        rulesetId?.let { "rulesetId" to it },
        rulesetName?.let { "rulesetName" to it }
    ).toMap()
)
