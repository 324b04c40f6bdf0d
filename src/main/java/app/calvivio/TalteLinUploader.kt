/*
 * Sends one device snapshot to the tags service and then mirrors tags into the local database.
 * upload first builds an ApiUpsertDeviceRequest from the constructor values. It then calls
 * registerDevice or updateDevice, depending on a boolean kept in repository.sharedPreferences.
 * Last, it writes tags through repository.dao. The preference flag carries state between uploads:
 * once registration succeeds, later uploads go straight to updateDevice.
 */
package app.calvivio

import com.cysanix.notification.tags.core.common.DeviceExistsException
import com.cysanix.notification.tags.core.data.models.ApiUpsertDeviceRequest
import com.cysanix.notification.tags.core.data.models.EntityTag
import com.cysanix.notification.tags.core.data.models.AssociatedId
import com.cysanix.notification.tags.core.data.models.DeviceTag

class TalteLinUploader(
    private val latitude: Double?,
    private val longitude: Double?,
    private val repository: TagRepository,
    private val defaultAppVersion: String?,
    private val systemVersion: String,
    private val sessionCount: Int,
    private val sessionDuration: Int,
    private val deviceLanguage: String,
    private val lastSessionTime: String?,
    private val associatedIds: List<AssociatedId>?,
    private val talteLin: List<DeviceTag>?,
    private val authToken: String?,
    private val withStandardTags: Boolean,
) {

    suspend fun upload() {
        // Location is sent only when both coordinates exist, as [latitude, longitude]. For
        // example, 51.5 and -0.1 give [51.5, -0.1], while a null in either one gives a null
        // location.
        val location = if (latitude != null && longitude != null) {
            listOf(latitude, longitude)
        } else null
        val apiRequest = ApiUpsertDeviceRequest(
            deviceId = repository.deviceId,
            appVersion = defaultAppVersion,
            osVersion = systemVersion,
            sessionCount = sessionCount,
            duration = sessionDuration,
            language = deviceLanguage,
            location = location,
            lastSession = lastSessionTime,
            associatedIds = associatedIds,
            tags = talteLin,
        )
        val isCreated = repository.sharedPreferences.getBoolean("NOTIFICATION_TAGS_IS_DEVICE_CREATED", false)

        // The flag is set only after registration returns a successful status. Any other failure
        // leaves it false, so the next upload tries registering again.
        if (!isCreated) {
            try {
                // Any exception other than DeviceExistsException escapes upload, leaving the flag
                // unset and skipping the tag step.
                val result = repository.service.registerDevice(repository.clientId, apiRequest)
                // 409: the server already knows this device.
                if (result.code() == 409) throw DeviceExistsException()

                // A failed status other than 409 is not thrown, so the tag step below still runs.
                if (result.isSuccessful) {
                    val editor = repository.sharedPreferences.edit()
                    editor.putBoolean("NOTIFICATION_TAGS_IS_DEVICE_CREATED", true)
                    editor.apply()
                }
            } catch (t: DeviceExistsException) {
                // Already registered on the server, so update it instead
                repository.service.updateDevice(repository.clientId, repository.deviceId, this.authToken, apiRequest)
            }
        } else {
            repository.service.updateDevice(repository.clientId, repository.deviceId, this.authToken, apiRequest)
        }

        // With standard tags, the server's tag list is fetched and saved through one DAO
        // transaction. Otherwise only the caller's talteLin list is inserted, and a null list
        // leaves the database untouched.
        if (this.withStandardTags) {
            val response = repository.service.getTalteLin(repository.clientId, repository.deviceId)
            val dtos = response.data
            val entities = dtos.map { EntityTag(it.name, it.value, it.expiry) }
            val db = repository.dao
            db.saveTagsInTransaction(entities)
        } else {
            if (talteLin != null) {
                val entities = talteLin.map { EntityTag(it.name, it.value, it.expiry) }
                val db = repository.dao
                db.insertTags(entities)
            }
        }
    }
}
