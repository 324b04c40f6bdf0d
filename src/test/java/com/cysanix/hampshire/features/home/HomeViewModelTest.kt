package com.cysanix.hampshire.features.home

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import analytics.BatchUploader
import analytics.EventUploader
import analytics.events.AnalyticsClient
import app.auth5.AppGlobals
import app.bridge.BridgeArticleItem
import app.cricket.CricketConfig
import app.cricket.CricketCore
import app.bridge2.BridgeScope
import app.cricket.CricketInterceptor
import app.events3.EventConstants
import app.network.ApiCallAdapterFactory
import app.network.HttpClients
import com.cysanix.opta.cricket.fixtures.data.CricketFixturesRepo
import com.cysanix.opta.cricket.fixtures.data.CricketFixturesService
import okhttp3.OkHttpClient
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

/** J05: the home view model, built as ViewModelSupplier builds it, loads the seeded news feed. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(URI(app.getString(R.string.bridge_base_url)).port)
        CricketCore.init(CricketConfig.fromSettings(app, ""))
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
    fun homeFeedEndsWithTheSeededNews() {
        // As ViewModelSupplier case 7 builds it (app/di2 is not in the build); the fixtures service
        // as app.di.ServiceProvider 10/11 build it on the cricket_base_url setting.
        val dispatchers = CoroutineDispatchers()
        val dataSource = AppGlobals.bridgeDataSource.value
        val fixturesService = CricketFixturesRepo(
            Retrofit.Builder().baseUrl(CricketCore.config.baseUrl)
                .client(OkHttpClient.Builder().addInterceptor(CricketInterceptor).build())
                .addConverterFactory(HttpClients.converterFactory)
                .addCallAdapterFactory(ApiCallAdapterFactory())
                .build().create(CricketFixturesService::class.java),
            CoroutineDispatchers()
        )
        val viewModel = HomeViewModel(
            EventConstants.INSTANCE, dispatchers, app.getString(R.string.bridge_client_id),
            app.resources.getInteger(R.integer.team_id),
            BridgeScope(dataSource, CoroutineDispatchers(), 2), BridgeScope(dataSource, CoroutineDispatchers(), 0),
            fixturesService, app.resources.getInteger(R.integer.venue_id)
        )
        viewModel.loadHomeFeed(app.getString(R.string.news_category_id))

        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state.value.status?.status != ResourceStatus.SUCCESS && viewModel.state.value.status?.status != ResourceStatus.ERROR && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val state = viewModel.state.value
        assertEquals(ResourceStatus.SUCCESS, state.status?.status)
        // The seeded news articles, newest first.
        assertEquals(listOf("a1", "a3", "a2"), state.articles!!.map { (it as BridgeArticleItem).id })
        // The seeded live fixture of the team (101) is picked.
        assertEquals(5003, state.fixture!!.id)
    }
}
