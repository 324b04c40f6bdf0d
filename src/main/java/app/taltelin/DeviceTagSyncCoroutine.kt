/*
 * Worker body that gathers device details and hands them to TalteLinUploader on the IO dispatcher.
 * It collects the auth token, app and OS versions, session counters and last session time from
 * NotificationTags, plus the most accurate cached location when location permission is granted. It
 * also decodes the tag lists from the worker input. An upload failure yields retry, and a run
 * after more than three earlier attempts yields failure.
 */
package app.taltelin

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.work.ListenableWorker.Result
import app.calvivio.TalteLinUploader
import com.google.gson.Gson
import com.cysanix.notification.tags.core.DeviceWorker
import com.cysanix.notification.tags.core.data.models.AssociatedId
import com.cysanix.notification.tags.core.data.models.DeviceTag
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("MissingPermission")
@TargetApi(Build.VERSION_CODES.O)
internal suspend fun DeviceWorker.syncTalteLin(): Result {
    // runAttemptCount counts from 0, so the fifth run fails outright.
    if (runAttemptCount > 3) {
        return Result.failure()
    }

    // A throwing token provider leaves the token null rather than stopping the sync.
    val authToken = runCatching { NotificationTags.config.authTokenProvider() }.getOrNull()

    val packageManager = appContext.packageManager
    val packageInfo: PackageInfo = packageManager.getPackageInfo(appContext.packageName, 0)
    val appVersion = packageInfo.versionName
    val sdkVersion = Build.VERSION.SDK_INT.toString()

    val sessionHelper = NotificationTags.sessionHelper
    // Session counters that were never stored read as 0.
    val sessionCount = sessionHelper.prefs.getInt("NOTIFICATION_TAGS_SESSION_COUNT", 0)
    val sessionDuration = sessionHelper.prefs.getInt("NOTIFICATION_TAGS_SESSION_DURATION", 0)
    val deviceLanguage = Locale.getDefault().language.uppercase()

    // Shifts the last session to UTC and formats it with milliseconds and a literal Z, e.g. 14:30
    // at +02:00 becomes 12:30:00.000Z; stays null when there was no session.
    val lastSessionTime = sessionHelper.getLastSession()?.let {
        val utcDateTime = it.withZoneSameInstant(ZoneId.of("UTC"))
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        utcDateTime.format(formatter)
    }

    // Either fine or coarse permission is enough to read cached locations.
    val haveAccess = appContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        appContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    var deviceLatitude: Double? = null
    var deviceLongitude: Double? = null

    if (haveAccess) {
        val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var currentBestLocation: Location? = null
        // Passing false also lists disabled providers, so their cached fixes are still compared.
        val providers: List<String> = locationManager.getProviders(false)
        // Keep the most accurate last known location across all providers
        for (provider in providers) {
            val location: Location = locationManager.getLastKnownLocation(provider) ?: continue
            if (currentBestLocation == null) {
                currentBestLocation = location
            } else if (location.accuracy < currentBestLocation.accuracy) {
                currentBestLocation = location
            }
        }

        // Both stay null when no provider has a cached fix.
        deviceLatitude = currentBestLocation?.latitude
        deviceLongitude = currentBestLocation?.longitude
    }

    // A missing key or malformed JSON gives null instead of failing the work; tags below are
    // handled the same way.
    val associatedIds = runCatching {
        val value = requireNotNull(inputData.getString("KEY_ASSOCIATED_IDS"))
        Gson().fromJson<List<AssociatedId>>(value, AssociatedIdListType().type)
    }.getOrNull()

    val tags = runCatching {
        val value = requireNotNull(inputData.getString("KEY_TAGS"))
        Gson().fromJson<List<DeviceTag>>(value, DeviceTagListType().type)
    }.getOrNull()

    val syncData = inputData.getBoolean("KEY_SYNC_DATA", false)

    // Any failure while uploading asks WorkManager to retry later
    try {
        withContext(Dispatchers.IO) {
            TalteLinUploader(
                latitude = deviceLatitude,
                longitude = deviceLongitude,
                repository = NotificationTags.tagRepository,
                defaultAppVersion = appVersion,
                systemVersion = sdkVersion,
                sessionCount = sessionCount,
                sessionDuration = sessionDuration,
                deviceLanguage = deviceLanguage,
                lastSessionTime = lastSessionTime,
                associatedIds = associatedIds,
                talteLin = tags,
                authToken = authToken,
                withStandardTags = syncData,
            ).upload()
        }

        return Result.success()
    } catch (e: Throwable) {
        return Result.retry()
    }
}
