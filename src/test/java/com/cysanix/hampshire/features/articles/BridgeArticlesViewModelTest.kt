package com.cysanix.hampshire.features.articles

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import analytics.BatchUploader
import analytics.EventUploader
import analytics.events.AnalyticsClient
import app.auth5.AppGlobals
import app.bridge.BridgeArticleItem
import app.flow.error.ViewState
import app.events3.EventConstants
import app.fonts.FontService
import app.fonts.FontStore
import app.ui3.CoroutineDispatchers
import bridgedata.BridgeDataSource
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgeFormService
import com.cysanix.bridge.core.data.BridgePollService
import com.cysanix.bridge.core.data.BridgeRepository
import com.cysanix.bridge.core.data.BridgeSelriTiaService
import com.cysanix.hampshire.R
import java.net.URI
import network.config.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.ResourceStatus
import retrofit2.Retrofit
import stubs.StubServer

/** J06: the articles view model, built as ViewModelSupplier builds it, loads a category's first page. */
@RunWith(RobolectricTestRunner::class)
class BridgeArticlesViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(URI(app.getString(R.string.bridge_base_url)).port)
        // As App.onCreate wires it.
        val dispatchers = CoroutineDispatchers()
        AppGlobals.bridgeDataSource = lazy<BridgeDataSource> {
            val cms = Retrofit.Builder().baseUrl(app.getString(R.string.bridge_base_url))
                .addConverterFactory(NetworkConfig.jsonConfig).build()
            val fonts = Retrofit.Builder().baseUrl(app.getString(R.string.fonts_base_url))
                .addConverterFactory(NetworkConfig.jsonConfig).build().create(FontService::class.java)
            val analytics = AnalyticsClient(app, dispatchers)
            BridgeRepository(
                dispatchers,
                cms.create(BridgeCmsService::class.java),
                cms.create(BridgeCampaignService::class.java),
                cms.create(BridgePollService::class.java),
                cms.create(BridgeFormService::class.java),
                cms.create(BridgeSelriTiaService::class.java),
                EventUploader(analytics),
                BatchUploader(analytics),
                FontStore(dispatchers, fonts, app.filesDir),
            )
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun newsCategoryFirstPageEndsWithTheSeededNews() {
        // As ViewModelSupplier case 2 builds it (app/di2 is not in the build).
        val viewModel = BridgeArticlesViewModel(EventConstants.INSTANCE, AppGlobals.bridgeDataSource.value)
        // As BridgeArticlesFragment starts it: the client id as query, the list's category, page 0.
        viewModel.loadArticles(app.getString(R.string.bridge_client_id), app.getString(R.string.news_category_id), 0, true)

        val deadline = System.currentTimeMillis() + 20_000
        fun status() = (viewModel.state.value as ViewState?)?.articles?.status
        while (status() != ResourceStatus.SUCCESS && status() != ResourceStatus.ERROR && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val state = viewModel.state.value as ViewState
        assertEquals(ResourceStatus.SUCCESS, state.articles.status)
        assertEquals(listOf("a1", "a3", "a2"), (state.articles.data as List<*>).map { (it as BridgeArticleItem).id })
    }
}
