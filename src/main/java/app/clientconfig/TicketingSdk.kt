/*
 * A process-wide singleton that holds the ticketing feature's settings, service clients and host
 * callbacks, plus helpers for tracking and back navigation. init has to run first: it fills the
 * lateinit fields from the Application and its arguments, builds one Retrofit API per area against
 * the same tickets endpoint, wraps each in a repository, copies the feature flags and enqueues a
 * one-time background job that needs a network connection. Other code then reads the fields
 * directly, and reading a lateinit field before init throws UninitializedPropertyAccessException.
 * The tracking methods push events onto the shared event bus subject, and onBackPressed decides
 * whether the ticketing container consumes a back press.
 */
package app.clientconfig

import io.reactivex.Completable
import io.reactivex.Single
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import network.ClientDefaults

import com.incrowd.icutils.utils.NoSwipeViewPager
import com.cysanix.hampshire.R
import com.cysanix.ticketing.ClientConfigWorker
import com.cysanix.ticketing.data.model.TicketsClient

import app.ticketing.waiver.WaiverDispatchers
import app.ticketing.waiver.WaiverMapper
import app.ticketing.waiver.WaiverViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import elratec.TicketsAccountOnboardingFragment

import eventbus.EventBusProvider
import tracking.ScreenViewEvent
import com.cysanix.tracker2.models.TrackingEvent

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import app.auth2.AuthRegistry
import app.ui3.CoroutineDispatchers
import app.ui.dialog.LoginListener
import app.tickets2.TicketsLandingFragment
import appconfig.AppConfig
import streaming.StreamProvider
import ticket.TicketFeatures
import ticketing.ClientConfigRepository
import ticketing.MembershipRepository
import ticketing.NfcPassRepository
import ticketing.TicketsWalletRepository
import ticketing.WaiverRepository
import ticketing.ui.TicketingFragment
import ralberel.TicketsWalletFragment
import api.ClientConfigApi
import api.MembershipApi
import api.NfcApi
import api.TicketsWalletApi
import api.WaiverApi
import datasource.ClientConfigDataSource
import datasource.MembershipDataSource
import datasource.NfcDataSource
import datasource.WaiverDataSource

object TicketingSdk {
    lateinit var dispatchers: CoroutineDispatchers
    lateinit var phoneNumber: String
    lateinit var deviceId: String
    lateinit var preferences: SharedPreferences
    lateinit var clientId: String
    internal lateinit var waiverMapper: WaiverMapper
    internal lateinit var waiverAdapterMapper: WaiverDispatchers
    lateinit var authProvider: StreamProvider
    /**
     * Both onScreenChange overloads invoke this with the screen name after posting their tracking
     * event, while sendScreenView does not; when it is null, nothing is called.
     */
    var screenChangeCallback: ((String) -> Unit)? = null
    var supportMemberships = false
    var supportLinkAccount = true
    var supportSeasonTickets = false
    var supportBarcode = true
    var alwaysShowSeasonTicketBarcode = false
    var showGDPRLinkPopup = true
    var optaId: String? = null
    var showEmptyStateBuyButtons = true
    /**
     * init does not set this; when it is true, a back press while the wallet fragment is current
     * is left to the host because onBackPressed returns false.
     */
    var skipLandingFragment: Boolean = false

    /**
     * To be used if the client is showing custom styling for Ticket MatchId's
     */
    var customStyledTicketMatchIds: List<String> = emptyList()

    /**
     * init does not assign this, loginListener or clientConfig, so they stay null until other code
     * sets them.
     */
    var ticketingFragment: TicketingFragment? = null

    var loginListener: LoginListener? = null

    var clientConfig: TicketFeatures? = null

    lateinit var buyUrl: String
    var enableFeedback = false

    var disableNfcWhileDisplayingTickets: Boolean = false

    /**
     * init sets this from its barcodeFormat argument, which defaults to TicketFormat.BARCODE.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var barcodeFormat: TicketFormat

    var hideMenuLogout = false

    /**
     * Of the three handlers, only this one has no default in init, so the host must always supply
     * a token source.
     */
    lateinit var authTokenHandler: () -> Single<String>

    lateinit var authLogoutHandler: () -> Completable

    /**
     * The init default is Single.never(), which never emits or errors, so anything waiting on a
     * profile waits indefinitely unless the host passes a real handler.
     */
    lateinit var profileHandler: () -> Single<TicketingProfile>

    // The name of the ticketing account system, shown in the find-tickets texts.
    var sourceSystemNameHandler: () -> (Context, String?) -> String =
        { { context, _ -> context.getString(R.string.source_system_name_fan_pin) } }

    var showErrors = false

    /**
     * init assigns this field, and getClient also reaches its api directly to fetch the client
     * record.
     */
    lateinit var ticketsWalletRepo: TicketsWalletRepository

    lateinit var clientConfigDataSource: ClientConfigDataSource

    lateinit var nfcDataSource: NfcDataSource

    lateinit var membershipDataSource: MembershipDataSource

    lateinit var waiverDataSource: WaiverDataSource

    /** Builds the waiver screen's view model on the waiver source, mapper and dispatchers set by init. */
    internal val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // modelClass is ignored, so every request returns a new WaiverViewModel cast to T.
        // Creation reads waiverDataSource, waiverMapper and dispatchers, so init must have run
        // before the factory is used.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            WaiverViewModel(waiverDataSource, waiverMapper, dispatchers) as T
    }

    /**
     * Assigns every lateinit field except screen-level ones. Calling it again replaces the
     * dispatchers, repositories and handlers and enqueues another config job.
     */
    fun init(
        application: Application,
        deviceId: String,
        buyUrl: String,
        phoneNumber: String,
        enableFeedback: Boolean = false,
        authProvider: StreamProvider? = null,
        disableNfcWhileDisplayingTickets: Boolean = false,
        barcodeFormat: TicketFormat = TicketFormat.BARCODE,
        authTokenHandler: () -> Single<String>,
        authLogoutHandler: () -> Completable = { Completable.complete() },
        profileHandler: () -> Single<TicketingProfile> = { Single.never() },
        supportMemberships: Boolean = false,
        supportLinkAccount: Boolean = true,
        supportSeasonTickets: Boolean = false,
        supportBarcode: Boolean = true,
        showGDPRLinkPopup: Boolean = true,
        alwaysShowSeasonTicketBarcode: Boolean = false,
        customStyledTicketMatchIds: List<String> = emptyList(),
        optaId: String? = null,
        showEmptyStateBuyButtons: Boolean = true
    ) {
        // dispatchers is created first because waiverMapper, WaiverRepository and
        // WaiverDispatchers below all take it.
        this.dispatchers = CoroutineDispatchers()
        this.clientId = application.getString(R.string.elratec_client_id)

        this.deviceId = deviceId
        this.buyUrl = buyUrl
        this.phoneNumber = phoneNumber
        this.enableFeedback = enableFeedback
        // Private preferences file shared through the preferences field; it is opened once here.
        this.preferences =
            application.getSharedPreferences("TicketingPrefs", MODE_PRIVATE)
        // Each API gets its own Retrofit instance built from the same endpoint resource, the
        // shared client and converter from ClientDefaults, and the RxJava2 adapter, so the
        // interface methods can return Rx types.
        val walletApi =
            Retrofit.Builder()
                .baseUrl(application.getString(R.string.base_tickets_endpoint))
                .client(ClientDefaults.defaultClient)
                .addConverterFactory(ClientDefaults.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TicketsWalletApi::class.java)
        ticketsWalletRepo = TicketsWalletRepository(walletApi)
        // A null authProvider argument falls back to the registry's default provider.
        this.authProvider = authProvider
            ?: AuthRegistry.getDefaultProvider()

        this.disableNfcWhileDisplayingTickets = disableNfcWhileDisplayingTickets
        this.barcodeFormat = barcodeFormat
        this.authTokenHandler = authTokenHandler
        this.authLogoutHandler = authLogoutHandler
        this.profileHandler = profileHandler

        val membershipApi =
            Retrofit.Builder()
                .baseUrl(application.getString(R.string.base_tickets_endpoint))
                .client(ClientDefaults.defaultClient)
                .addConverterFactory(ClientDefaults.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MembershipApi::class.java)
        membershipDataSource = MembershipRepository(membershipApi)

        val clientConfigApi =
            Retrofit.Builder()
                .baseUrl(application.getString(R.string.base_tickets_endpoint))
                .client(ClientDefaults.defaultClient)
                .addConverterFactory(ClientDefaults.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ClientConfigApi::class.java)
        clientConfigDataSource = ClientConfigRepository(clientConfigApi)

        val nfcApi =
            Retrofit.Builder()
                .baseUrl(application.getString(R.string.base_tickets_endpoint))
                .client(ClientDefaults.defaultClient)
                .addConverterFactory(ClientDefaults.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NfcApi::class.java)
        nfcDataSource = NfcPassRepository(nfcApi)

        // The mapper must exist before the repository at the next assignment, which receives it,
        // and before viewModelFactory builds a view model.
        waiverMapper = WaiverMapper(dispatchers)
        val waiverApi =
            Retrofit.Builder()
                .baseUrl(application.getString(R.string.base_tickets_endpoint))
                .client(ClientDefaults.defaultClient)
                .addConverterFactory(ClientDefaults.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(WaiverApi::class.java)
        waiverDataSource = WaiverRepository(waiverApi, waiverMapper, dispatchers)
        waiverAdapterMapper = WaiverDispatchers(dispatchers)

        // These flags are copied after the repositories are built; nothing in init reads them, so
        // their order does not matter.
        this.supportMemberships = supportMemberships
        this.supportLinkAccount = supportLinkAccount
        this.supportSeasonTickets = supportSeasonTickets
        this.supportBarcode = supportBarcode
        this.alwaysShowSeasonTicketBarcode = alwaysShowSeasonTicketBarcode
        this.showGDPRLinkPopup = showGDPRLinkPopup
        this.customStyledTicketMatchIds = customStyledTicketMatchIds
        this.optaId = optaId
        this.showEmptyStateBuyButtons = showEmptyStateBuyButtons

        // The job runs once, only while the device has a connection; if the worker asks for a
        // retry, the delay grows exponentially from a 5-second base.
        OneTimeWorkRequest.Builder(ClientConfigWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.SECONDS)
            .build()
            .apply { WorkManager.getInstance(application).enqueue(this) }
    }

    /**
     * activity is unused; the optional campaignId and contentDescription travel in the screen
     * data. Unlike onScreenChange, this does not invoke screenChangeCallback.
     */
    fun sendScreenView(
        name: String,
        @Suppress("UNUSED_PARAMETER") activity: Activity,
        campaignId: String? = null,
        contentDescription: String? = null,
    ) {
        EventBusProvider.getEventBus()
            .eventSubject.onNext(ScreenViewEvent(TrackingEvent.Screen.Data(name, campaignId, contentDescription)))
    }

    /**
     * label and property default to empty strings and value defaults to 0.0, so a call with only
     * category and action still posts a full structured event.
     */
    fun sendTrackingEvent(
        category: String,
        action: String,
        label: String = "",
        property: String = "",
        value: Double = 0.0,
    ) {
        EventBusProvider.getEventBus()
            .eventSubject.onNext(TrackingEvent.Structured(category, action, label, property, value))
    }

    /**
     * Posts a screen event that carries only the name, then notifies the host callback.
     */
    fun onScreenChange(
        @Suppress("UNUSED_PARAMETER") activity: Activity,
        screen: String,
    ) {
        EventBusProvider.getEventBus().eventSubject.onNext(ScreenViewEvent(TrackingEvent.Screen.Data(screen)))
        screenChangeCallback?.invoke(screen)
    }

    /**
     * Same as the other overload, but contentId fills the same slot that sendScreenView uses for
     * campaignId.
     */
    fun onScreenChange(
        @Suppress("UNUSED_PARAMETER") activity: Activity,
        screen: String,
        contentId: String,
        contentDescription: String,
    ) {
        EventBusProvider.getEventBus()
            .eventSubject.onNext(ScreenViewEvent(TrackingEvent.Screen.Data(screen, contentId, contentDescription)))
        screenChangeCallback?.invoke(screen)
    }

    /**
     * Gets the client key from the app config service, fetches the client with that key through
     * the wallet API, and maps the response to the first entry of its data list, which is cast
     * unchecked to a list of TicketsClient.
     */
    @SuppressLint("CheckResult")
    fun getClient(): Observable<TicketsClient> =
        AppConfig.getService().getClientKey()
            .flatMap { ticketsWalletRepo.api.fetchClient(it) }
            .map {
                @Suppress("UNCHECKED_CAST")
                val clients = it.data as List<TicketsClient>?

                clients?.firstOrNull()
            }

    /**
     * Returns true when the press is handled inside the ticketing container and false when the
     * host should handle it. The branches are tested in order, so the onboarding check wins over
     * the back stack checks.
     */
    fun onBackPressed(fragment: TicketingFragment): Boolean {
        return when {
            fragment.currentFragment is TicketsAccountOnboardingFragment -> {
                val onboardingFragment =
                    fragment.childFragmentManager
                        .findFragmentByTag(fragment.currentFragment?.tag)
                        as? TicketsAccountOnboardingFragment

                // This is the pager's current index minus one. For example, page 2 gives 1, so the
                // pager animates back one page. Page 0 gives -1, and a missing view or pager gives
                // -1 - 1 = -2; both lead to the landing screen.
                val previousPage = (onboardingFragment?.view
                    ?.findViewById<NoSwipeViewPager>(R.id.tickets_onboarding_viewpager)
                    ?.currentItem
                    ?: -1) - 1

                when {
                    previousPage >= 0 -> {
                        onboardingFragment?.view
                            ?.findViewById<NoSwipeViewPager>(R.id.tickets_onboarding_viewpager)
                            ?.apply {
                                setCurrentItem(previousPage, true)
                            }
                    }
                    else -> {
                        (onboardingFragment?.parentFragment as? TicketingFragment)?.showLanding()
                    }
                }

                true
            }
            // Landing is the root screen, so the back press goes to the host.
            fragment.currentFragment is TicketsLandingFragment -> {
                false
            }
            skipLandingFragment && fragment.currentFragment is TicketsWalletFragment -> {
                false
            }
            // With no child entries there is nothing to pop, so the host handles the press.
            fragment.childFragmentManager.backStackEntryCount == 0 -> {
                false
            }
            else -> {
                // screenStack and the child back stack are popped together so they stay in step.
                // For example, with three entries in screenStack and the wallet showing, the whole
                // stack is cleared and landing is shown instead of popping one entry.
                fragment.apply {
                    // with three screens stacked on the wallet, wipe the screen stack and go back to landing
                    if (screenStack.size == 3 && currentFragment is TicketsWalletFragment) {
                        screenStack.clear()
                        showLanding()
                    } else {
                        screenStack.pop()
                        childFragmentManager.popBackStack()
                    }
                }
                return true
            }
        }
    }
}
