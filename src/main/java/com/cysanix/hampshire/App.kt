package com.cysanix.hampshire

import analytics.BatchUploader
import analytics.EventUploader
import analytics.credentials.AnalyticsCredentials
import analytics.credentials.AnalyticsServices
import analytics.events.AnalyticsClient
import app.auth2.AuthProvider
import app.auth2.AuthRegistry
import app.auth2.SportsAllianceProvider2
import app.auth5.AppGlobals
import app.auth5.AuthConfig
import poll.BridgeEvents
import content.BlockTypeFilter
import auth.token.TokenType
import com.cysanix.auth.providers.sportsAlliance.SportsAllianceProvider
import com.google.firebase.FirebaseApp
import streaming.StreamProvider
import app.clientconfig.TicketingSdk
import app.cricket.CricketConfig
import app.cricket.CricketCore
import app.di2.BaseHiltApplication
import app.events2.ScopedEventCollector
import app.taltelin.NotificationTags
import app.taltelin.NotificationTagsConfig
import app.ui3.CoroutineDispatchers
import app.fonts.FontService
import app.fonts.FontStore
import appconfig.AppConfig
import androidx.work.Configuration
import bridgedata.BridgeDataSource
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgeFormService
import com.cysanix.bridge.core.data.BridgePollService
import com.cysanix.bridge.core.data.BridgeRepository
import com.cysanix.bridge.core.data.BridgeSelriTiaService
import device.DeviceIdProvider
import images.ICImageLoader
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import maps.MapsModule
import network.config.NetworkConfig
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * The application: BaseHiltApplication builds the component and sets dispatchers and scope; the
 * set-up calls here fill the holders the rest of the code reads.
 */
class App : BaseHiltApplication(), Configuration.Provider {

    // WorkManager initialises on demand from this (no start-up provider runs before onCreate here).
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    lateinit var dispatchers: CoroutineDispatchers
    lateinit var applicationScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()
        AppConfig.application = this
        AppConfig.clientId = getString(R.string.elratec_client_id)
        AppConfig.initialized = true
        // The content SDK's token (poll votes, live blog, forms) without the prefix it adds itself; a guest gets an anonymous one.
        AuthConfig.authTokenHandler = { (AppConfig.getService().getAuthHeaderOrAnonymous() as Single<String>).map { it.removePrefix("Bearer ") } }
        BridgeEvents.bridgeFormWebBaseUrl = getString(R.string.bridge_form_web_base_url)
        BridgeEvents.userFacingAppName = getString(R.string.app_name)
        AppGlobals.components.add(BlockTypeFilter.INSTANCE)
        NotificationTags.init(NotificationTagsConfig(this, getString(R.string.notification_tags_base_url),
            getString(R.string.bridge_client_id), getString(R.string.notification_tags_credentials), { AppConfig.token }))
        ScopedEventCollector(dispatchers)
        ICImageLoader.init(this)
        FirebaseApp.initializeApp(this)
        AuthRegistry.application = this
        AuthRegistry.providers = linkedMapOf<StreamProvider, AuthProvider>(StreamProvider.SPORTS_ALLIANCE to
            SportsAllianceProvider(SportsAllianceProvider2.service, SportsAllianceProvider2.prefs, TokenType.JWT))
        AuthRegistry.defaultProvider = StreamProvider.SPORTS_ALLIANCE
        TicketingSdk.init(this, DeviceIdProvider.getDeviceId(filesDir), getString(R.string.tickets_buy_url),
            getString(R.string.tickets_phone_number), authTokenHandler = { AppConfig.getService().getAuthHeader() as Single<String> },
            authLogoutHandler = { Completable.fromAction { AppConfig.getService().logout() } })
        MapsModule.init(this)
        CricketCore.init(CricketConfig.fromSettings(this, ""))
        AnalyticsServices.deviceId = DeviceIdProvider.getDeviceId(filesDir)
        AnalyticsServices.appVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        AnalyticsServices.credentials = { AnalyticsCredentials(AppConfig.token, AppConfig.getClientId()) }
        AppGlobals.bridgeDataSource = lazy<BridgeDataSource> {
            val cms = Retrofit.Builder().baseUrl(getString(R.string.bridge_base_url))
                .addConverterFactory(NetworkConfig.jsonConfig).build()
            val fonts = Retrofit.Builder().baseUrl(getString(R.string.fonts_base_url))
                .addConverterFactory(NetworkConfig.jsonConfig).build().create(FontService::class.java)
            val analytics = AnalyticsClient(this, dispatchers)
            BridgeRepository(
                dispatchers,
                cms.create(BridgeCmsService::class.java),
                cms.create(BridgeCampaignService::class.java),
                cms.create(BridgePollService::class.java),
                cms.create(BridgeFormService::class.java),
                cms.create(BridgeSelriTiaService::class.java),
                EventUploader(analytics),
                BatchUploader(analytics),
                FontStore(dispatchers, fonts, filesDir),
            )
        }
    }

    /** Legacy push deep links arrive here as the notification's additional data. */
    fun handleNotificationPayload(payload: JSONObject) = Unit // nothing in the tree says what a legacy payload opens
}
