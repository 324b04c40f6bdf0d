/*
 * Each instance is a zero-argument function keyed by an integer type, and invoking it builds and
 * returns the object chosen for that type by a single when. The companion holds one ready instance
 * per type 0 to 23. Branches read settings and shared objects from NotificationTags, CricketCore,
 * CricketModule, TicketingSdk and ProfileModule, so those must be set up before the matching type
 * is invoked. The network branches build Retrofit services over a client that buildClient derives
 * from HttpClients.defaultClient. Nothing is cached here: each call repeats the construction, so a
 * second call on type 4 builds a second database object.
 */
package app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.auth2.AuthRegistry
import app.profile.ProfileModule
import app.clientconfig.TicketingSdk
import app.cricket.CricketCore
import app.cricket.CricketInterceptor
import app.cricket.CricketModule
import app.taltelin.CredentialsInterceptor
import app.taltelin.TalteLinManager
import app.taltelin.NotificationTags
import app.calvivio.TagRepository
import app.calvivio.UserDevicesApi
import app.network.ApiCallAdapterFactory
import app.network.HttpClients
import app.profile.ViewModelFactory
import appconfig.AppConfig
import app.standings.StandingsApi
import app.standings.StandingsRepository
import app.ui.UiState
import com.google.gson.Gson
import com.cysanix.notification.tags.core.data.TagsDatabase
import com.cysanix.opta.cricket.fixtures.data.CricketFixturesRepo
import com.cysanix.opta.cricket.fixtures.data.CricketFixturesService
import com.cysanix.opta.cricket.fixtures.data.CricketWinVizRepo
import com.cysanix.opta.cricket.fixtures.data.CricketWinVizService
import com.cysanix.opta.cricket.squad.data.SquadRepo
import com.cysanix.opta.cricket.squad.data.SquadService
import device.DeviceIdProvider
import membership.MembershipViewModelFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceProvider(
    val providerType: Int,
) : () -> Any {

    companion object {
        @JvmField val unitProvider = ServiceProvider(0)
        @JvmField val unitProvider1 = ServiceProvider(1)
        @JvmField val unitProvider2 = ServiceProvider(2)
        @JvmField val unitProvider3 = ServiceProvider(3)
        @JvmField val unitProvider4 = ServiceProvider(4)
        @JvmField val unitProvider5 = ServiceProvider(5)
        @JvmField val unitProvider6 = ServiceProvider(6)
        @JvmField val unitProvider7 = ServiceProvider(7)
        @JvmField val unitProvider8 = ServiceProvider(8)
        @JvmField val unitProvider9 = ServiceProvider(9)
        @JvmField val unitProvider10 = ServiceProvider(10)
        @JvmField val unitProvider11 = ServiceProvider(11)
        @JvmField val unitProvider12 = ServiceProvider(12)
        @JvmField val unitProvider13 = ServiceProvider(13)
        @JvmField val unitProvider14 = ServiceProvider(14)
        @JvmField val unitProvider15 = ServiceProvider(15)
        @JvmField val unitProvider16 = ServiceProvider(16)
        @JvmField val unitProvider17 = ServiceProvider(17)
        @JvmField val unitProvider18 = ServiceProvider(18)
        @JvmField val unitProvider19 = ServiceProvider(19)
        @JvmField val unitProvider20 = ServiceProvider(20)
        @JvmField val unitProvider21 = ServiceProvider(21)
        @JvmField val unitProvider22 = ServiceProvider(22)
        @JvmField val unitProvider23 = ServiceProvider(23)
    }

    /**
     * Only type 19 gets the membership factory; any other type gets the waiver-based
     * ViewModelFactory, and invoke reaches this fallback only from type 20.
     */
    private fun createDataSource(): ViewModelProvider.Factory {
        return when (providerType) {
            19 -> MembershipViewModelFactory(TicketingSdk.membershipDataSource)
            else -> ViewModelFactory(
                TicketingSdk.waiverDataSource,
                TicketingSdk.waiverMapper,
                TicketingSdk.dispatchers,
            )
        }
    }

    /**
     * Type 16 reads loggedIn from the AppConfig service; any other type, which from invoke means
     * 18, reads it from the profile module's auth repository.
     */
    private fun createRepository() = when (providerType) {
        16 -> AppConfig.getService().loggedIn
        else -> ProfileModule.profileRepository.authRepository.loggedIn
    }

    // Adds the given interceptors on top of the shared default client
    private fun buildClient(interceptors: List<Interceptor>): OkHttpClient {
        // An empty list returns the shared default client itself. A non-empty list derives a
        // client through newBuilder, which keeps the default's settings and interceptors and
        // appends the new ones in list order. For example, [default, credentials] makes default
        // run before credentials.
        return if (interceptors.isNotEmpty()) {
            val builder = HttpClients.defaultClient.newBuilder()
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
            builder.build()
        } else {
            HttpClients.defaultClient
        }
    }

    /**
     * Callers must cast the result to the type they expect. Types 0, 1 and 22 yield Unit, and so
     * does a type with no branch here, such as 24.
     */
    override fun invoke(): Any {
        return when (providerType) {
            0, 1 -> Unit
            // requireNotNull throws IllegalArgumentException with this message while the config is
            // still null, so NotificationTags must be initialized first.
            2 -> requireNotNull(NotificationTags.initializedConfig) { "ICNotificationTagsCore must be initialized" }
            3 -> CredentialsInterceptor(NotificationTags.config.credentials)
            // The file name is a fixed prefix plus instanceName, so each instance name keeps its
            // own database. If the schema version changes and no migration exists, the destructive
            // fallback drops the stored data and recreates it empty.
            4 -> Room.databaseBuilder(
                NotificationTags.config.application,
                TagsDatabase::class.java,
                "ICNotificationTagsCoreDatabase" + NotificationTags.config.instanceName,
            )
                .fallbackToDestructiveMigration()
                .build()
            // The device id is derived from the application's files directory.
            5 -> DeviceIdProvider.getDeviceId(NotificationTags.config.application.filesDir)
            // The default interceptor is listed first, so it runs before the credentials
            // interceptor on every request.
            6 -> {
                val sharedPreferences = NotificationTags.sharedPreferences
                val baseUrl = NotificationTags.config.baseUrl
                val interceptors = listOf(NotificationTags.defaultInterceptor, NotificationTags.credentialsInterceptor)
                // This branch builds its own Gson converter, while the cricket branches share
                // HttpClients.converterFactory.
                val converterFactory = GsonConverterFactory.create(Gson())
                val client = buildClient(interceptors)
                val api = Retrofit.Builder().baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(ApiCallAdapterFactory())
                    .build()
                    .create(UserDevicesApi::class.java)
                TagRepository(
                    sharedPreferences,
                    api,
                    NotificationTags.database.getTagDao(),
                    NotificationTags.config.instanceName,
                    NotificationTags.installationId,
                )
            }
            // The preferences file is named the same way as the database, with a prefix plus
            // instanceName, and it is private to the app.
            7 -> NotificationTags.config.application.getSharedPreferences(
                "ICNotificationTagsCorePreferences" + NotificationTags.config.instanceName,
                Context.MODE_PRIVATE,
            )
            8 -> TalteLinManager(NotificationTags.tagRepository)
            // As with type 2, this throws until CricketCore has an initialized config.
            9 -> requireNotNull(CricketCore.initializedConfig) { "ICCricketCore must be initialized" }
            10 -> CricketFixturesRepo(CricketModule.fixturesService, CricketModule.dispatchers)
            11 -> {
                val baseUrl = CricketCore.config.baseUrl
                // The list is never empty, so this always derives a new client that carries
                // CricketInterceptor.
                val client = buildClient(listOf(CricketInterceptor))
                Retrofit.Builder().baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(HttpClients.converterFactory)
                    .addCallAdapterFactory(ApiCallAdapterFactory())
                    .build()
                    .create(CricketFixturesService::class.java)
            }
            12 -> {
                // Unlike types 11, 14 and 15, this client has no CricketInterceptor, and the base
                // URL is the win-probability setting of CricketCore.config.
                val client = HttpClients.defaultClient
                Retrofit.Builder().baseUrl(CricketCore.config.winVizBaseUrl)
                    .client(client)
                    .addConverterFactory(HttpClients.converterFactory)
                    .addCallAdapterFactory(ApiCallAdapterFactory())
                    .build()
                    .create(CricketWinVizService::class.java)
            }
            // The repository takes its service and credentials from CricketModule rather than
            // building a client here.
            13 -> CricketWinVizRepo(CricketModule.winVizService, CricketModule.winVizCredentials)
            14 -> {
                val baseUrl = CricketCore.config.baseUrl
                val client = buildClient(listOf(CricketInterceptor))
                val service = Retrofit.Builder().baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(HttpClients.converterFactory)
                    .addCallAdapterFactory(ApiCallAdapterFactory())
                    .build()
                    .create(SquadService::class.java)
                // Only the repository is returned; the Retrofit service is reachable only through
                // it.
                SquadRepo(service)
            }
            15 -> {
                val baseUrl = CricketCore.config.baseUrl
                val client = buildClient(listOf(CricketInterceptor))
                val api = Retrofit.Builder().baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(HttpClients.converterFactory)
                    .addCallAdapterFactory(ApiCallAdapterFactory())
                    .build()
                    .create(StandingsApi::class.java)
                StandingsRepository(api)
            }
            16 -> createRepository()
            // Returns the value built on logout(). The handlers attached here are empty, so
            // completion and errors are left to whoever uses the returned value.
            17 -> AuthRegistry.getProvider(TicketingSdk.authProvider).logout().doOnComplete { }.doOnError { }
            18 -> createRepository()
            19 -> createDataSource()
            20 -> createDataSource()
            21 -> UiState()
            22 -> Unit
            // Returns the Class object for Any, not an instance.
            23 -> Any::class.java
            // Types 25 to 29 are library roles, in ServiceProviderLibraryCopies.kt.
            else -> Unit
        }
    }
}
