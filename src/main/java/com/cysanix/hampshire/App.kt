package com.cysanix.hampshire

import analytics.BatchUploader
import analytics.EventUploader
import analytics.FirebaseEventTracker
import analytics.credentials.AnalyticsCredentials
import analytics.credentials.AnalyticsServices
import analytics.events.AnalyticsClient
import app.auth2.AuthProvider
import app.auth2.AuthRegistry
import app.auth2.ElraTecPrefs
import app.auth3.AuthRepositoryImpl
import app.auth2.SportsAllianceProvider2
import app.auth5.AppGlobals
import app.auth5.AuthConfig
import poll.BridgeEvents
import content.BlockTypeFilter
import auth.token.TokenType
import com.cysanix.auth.providers.sportsAlliance.SportsAllianceProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import streaming.StreamProvider
import app.clientconfig.TicketingProfile
import app.clientconfig.TicketingSdk
import app.cricket.CricketConfig
import app.cricket.CricketCore
import config.CricketFixturesConfig
import app.standings.StandingsSettings
import kotlinx.serialization.json.Json
import app.di2.BaseHiltApplication
import app.di2.TrackingEventHandler
import com.cysanix.tracker2.models.TrackingEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tracking.PushTracker
import app.events2.ScopedEventCollector
import app.taltelin.NotificationTags
import app.taltelin.NotificationTagsConfig
import app.ui3.CoroutineDispatchers
import app.fonts.FontService
import app.fonts.FontStore
import app.profile.ProfileModule
import com.cysanix.fs.profile.domain.UserProfile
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
import app.di.Injection
import app.dispatch.DispatchHandler
import io.sentry.android.core.SentryAndroid
import app.di2.NotificationPayloadHandler
import app.events3.GarreMexEvent
import app.events3.ShowTabEvent
import app.events3.SingleArticleScreenEvent
import app.events3.WebLinkEvent
import app.lambdas.TaggedLambda
import app.content.blocks.SwitchLambda
import kotlinx.coroutines.channels.Channel
import com.cysanix.notification.helper.onesignal.OneSignalHelper
import config.DeepLinkKeys

/**
 * The application: BaseHiltApplication builds the component and sets dispatchers and scope; the
 * set-up calls here fill the holders the rest of the code reads.
 */
class App : BaseHiltApplication(), Configuration.Provider {

    // WorkManager initialises on demand from this (no start-up provider runs before onCreate here). The app's own
    // process is the package's, as on a device: a host that leaves the process name out would otherwise have WorkManager
    // take this for a secondary process, whose in-process scheduler never runs the app's workers.
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    lateinit var dispatchers: CoroutineDispatchers
    lateinit var applicationScope: CoroutineScope

    // The screens opened pushes show; the main screen takes them once it is up (a push may start the app on the splash).
    val pushScreens = Channel<Any>(Channel.CONFLATED)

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
            getString(R.string.bridge_client_id), getString(R.string.notification_tags_credentials), { authHeader() }))
        ScopedEventCollector(dispatchers)
        ICImageLoader.init(this)
        SentryAndroid.init(this, DispatchHandler(this, 0))
        FirebaseApp.initializeApp(this)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        AuthRegistry.application = this
        AuthRegistry.providers = linkedMapOf<StreamProvider, AuthProvider>(StreamProvider.SPORTS_ALLIANCE to
            SportsAllianceProvider(SportsAllianceProvider2.service, SportsAllianceProvider2.prefs, TokenType.JWT),
            StreamProvider.ELRATEC to AuthRepositoryImpl(ElraTecPrefs.prefs))
        AuthRegistry.defaultProvider = StreamProvider.SPORTS_ALLIANCE
        TicketingSdk.init(this, DeviceIdProvider.getDeviceId(filesDir), getString(R.string.tickets_buy_url),
            getString(R.string.tickets_phone_number), authProvider = StreamProvider.ELRATEC, authTokenHandler = { AppConfig.getService().getAuthHeaderOrAnonymous() as Single<String> },
            authLogoutHandler = { Completable.fromAction { AppConfig.getService().logout() } },
            supportMemberships = true, supportSeasonTickets = true,
            profileHandler = { (ProfileModule.profileRepository.getProfile() as Single<UserProfile>).map { TicketingProfile(it, null, emptyList(), it.firstName) } })
        DeepLinkKeys.deeplinkIdentifier = getString(R.string.push_deeplink_scheme)
        DeepLinkKeys.legacyDeeplinkKey = getString(R.string.push_legacy_deeplink_key)
        Injection.notificationHelper = OneSignalHelper(this, getString(R.string.onesignal_app_id)).apply {
            for (key in listOf("news", "match", "tab")) registerDeepLink(key) { openFromPush(it.key, it.value?.ifEmpty { null }) }
            registerWebLink { pushScreens.trySend(WebLinkEvent(it)) }
            addOnUserChangedCallback { SwitchLambda(20).invoke(it) }
        }
        for (type in listOf("article", "match")) TaggedLambda(20, type, NotificationPayloadHandler(this, 0)).invoke()
        MapsModule.init(this)
        CricketCore.init(CricketConfig.fromSettings(this, getString(R.string.cricket_winviz_credentials)))
        CricketFixturesConfig.ticketsVenueId = getString(R.string.cricket_tickets_venue_id).toInt()
        CricketFixturesConfig.filters = Json.decodeFromString(getString(R.string.cricket_fixture_filters))
        StandingsSettings.nrrHiddenCompetitions = getString(R.string.cricket_standings_nrr_hidden_competitions).split(",").map(String::toInt).toSet()
        StandingsSettings.drawCompetitions = getString(R.string.cricket_standings_draw_competitions).split(",").map(String::toInt).toSet()
        AnalyticsServices.deviceId = DeviceIdProvider.getDeviceId(filesDir)
        AnalyticsServices.appVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        AnalyticsServices.credentials = { AnalyticsCredentials(authHeader(), AppConfig.getClientId()) }
        // The screen views and events the app tracks go, as named events, to the analytics SDK.
        @Suppress("UNCHECKED_CAST")
        PushTracker.get().events.onEach(TrackingEventHandler(FirebaseEventTracker(this), null) as suspend (TrackingEvent) -> Unit).launchIn(applicationScope)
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

    // The session's header; signed out, its anonymous token (requested on first use). Called off the main thread.
    private fun authHeader() = AppConfig.getService().getAuthHeaderOrAnonymous().blockingGet() as String

    /** Legacy push deep links arrive here as the notification's additional data: its type and the item's id. */
    fun handleNotificationPayload(payload: JSONObject) =
        openFromPush(payload.optString(DeepLinkKeys.legacyDeeplinkKey), payload.optString("id").ifEmpty { null })

    /** The screen an opened push shows on the main screen: an article, a match centre or a tab ("<scheme>://tab/fixtures"). */
    private fun openFromPush(key: String, id: String?) {
        val tabs = mapOf("fixtures" to ShowTabEvent.FIXTURES, "tickets" to ShowTabEvent.TICKETS, "video" to ShowTabEvent.VIDEO,
            "tables" to ShowTabEvent.TABLES, "map" to ShowTabEvent.MAP, "about" to ShowTabEvent.ABOUT)
        pushScreens.trySend(when (key) {
            "news", "article" -> SingleArticleScreenEvent(id ?: return)
            "match" -> GarreMexEvent(id?.toIntOrNull() ?: return)
            else -> tabs[id] ?: return
        })
    }
}
