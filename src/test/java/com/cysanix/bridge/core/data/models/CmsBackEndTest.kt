/*
 * Builds each CMS service with Retrofit on the bridge_base_url string and the app's JSON
 * converter. It calls each service inside runBlocking, so the calls can run in a plain JUnit test.
 * One test checks that a campaign answer decodes into its content block, metadata tags, ruleset
 * and codes. The other checks that article blocks and polls map to enum values by their type
 * names. As an instance @Rule, a fresh StubServerRule wraps each test.
 */
package com.cysanix.bridge.core.data.models

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.fixtures.StubServerRule
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgePollService
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeThemeOrientation
import com.cysanix.hampshire.R
import kotlinx.coroutines.runBlocking
import network.config.NetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The CMS services on the setting bridge_base_url, against the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CmsBackEndTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val server = StubServerRule()

    /**
     * A new Retrofit instance is built on each call, and no call adapter factory is added here.
     */
    private fun <T> service(type: Class<T>): T = Retrofit.Builder()
        .baseUrl(context.getString(R.string.bridge_base_url))
        .addConverterFactory(NetworkConfig.jsonConfig)
        .build()
        .create(type)

    @Test
    fun aFlatCampaignDecodesWithItsBlockUnderTheCampaignId() = runBlocking {
        val campaign = service(BridgeCampaignService::class.java)
            .executeCampaign("en", "Bearer token-1", "club", "cmp1").data
        // The block takes the campaign id passed in (cmp1) as its own id.
        assertEquals("cmp1", campaign.contentBlock.id)
        assertEquals(BridgeContentType.IMAGE, campaign.contentBlock.contentType)
        assertEquals("Season tickets on sale", campaign.contentBlock.title)
        assertEquals(listOf("home1"), campaign.campaignMetadata.tags)
        assertEquals("r1", campaign.rulesetId)
        assertEquals(listOf("SPRING"), campaign.campaignCodes)
    }

    @Test
    fun blocksAndPollsDecodeByTheirTypeNames() = runBlocking {
        // The call passes an empty header map and the club id; .data.article unwraps the answer to
        // the article itself.
        val article = service(BridgeCmsService::class.java).getCmsArticle(emptyMap(), "a1", "club").data.article
        // Only the first three blocks are compared, so later blocks in the article may be of any
        // type.
        assertEquals(
            listOf(BridgeContentType.TEXT, BridgeContentType.QUOTE, BridgeContentType.POLL),
            article.content.take(3).map { it.contentType }
        )
        // All optional filters are null here; first() throws NoSuchElementException if no poll
        // comes back.
        val polls = service(BridgePollService::class.java).getPolls(null, "club", null, null, null, null, null).data
        assertEquals(BridgeThemeOrientation.VERTICAL, polls.first().uiConfig.layout)
    }
}
