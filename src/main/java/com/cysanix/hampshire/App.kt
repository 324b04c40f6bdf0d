package com.cysanix.hampshire

import analytics.credentials.AnalyticsCredentials
import analytics.credentials.AnalyticsServices
import app.cricket.CricketConfig
import app.cricket.CricketCore
import app.di2.BaseHiltApplication
import app.ui3.CoroutineDispatchers
import appconfig.AppConfig
import device.DeviceIdProvider
import images.ICImageLoader
import kotlinx.coroutines.CoroutineScope
import maps.MapsModule
import org.json.JSONObject

/**
 * The application: BaseHiltApplication builds the component and sets dispatchers and scope; the
 * set-up calls here fill the holders the rest of the code reads.
 */
class App : BaseHiltApplication() {

    lateinit var dispatchers: CoroutineDispatchers
    lateinit var applicationScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()
        AppConfig.application = this
        AppConfig.clientId = getString(R.string.elratec_client_id)
        AppConfig.initialized = true
        ICImageLoader.init(this)
        MapsModule.init(this)
        CricketCore.init(CricketConfig.fromSettings(this, ""))
        AnalyticsServices.deviceId = DeviceIdProvider.getDeviceId(filesDir)
        AnalyticsServices.appVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        AnalyticsServices.credentials = { AnalyticsCredentials(AppConfig.token, AppConfig.getClientId()) }
    }

    /** Legacy push deep links arrive here as the notification's additional data. */
    fun handleNotificationPayload(payload: JSONObject) = Unit // nothing in the tree says what a legacy payload opens
}
