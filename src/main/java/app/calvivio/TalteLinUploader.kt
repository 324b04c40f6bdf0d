package app.calvivio

import app.tags.TagEntry
import com.cysanix.notification.tags.core.common.DeviceExistsException
import com.cysanix.notification.tags.core.data.models.ApiUpsertDeviceRequest
import com.cysanix.notification.tags.core.data.models.EntityTag
import dagger.hilt.android.internal.managers.f_2

class TalteLinUploader(
    private val latitude: Double?,
    private val longitude: Double?,
    private val config: TagRepository,
    private val platform: String,
    private val appVersion: String,
    private val tagCount: Int?,
    private val tagLimit: Int?,
    private val deviceName: String,
    private val deviceModel: String,
    private val tagIds: List<String>?,
    private val tags: List<TagEntry>?,
    private val authToken: String,
    private val isDeviceCreatedCheck: Boolean,
) {

    suspend fun upload() {
        // Location is sent only when both coordinates are present. If either is null, no location
        // is sent.
        val location = if (latitude != null && longitude != null) {
            listOf(latitude, longitude)
        } else null
        val apiRequest = ApiUpsertDeviceRequest(
            deviceId = config.deviceId,
            platform = platform,
            appVersion = appVersion,
            tagCount = tagCount,
            tagLimit = tagLimit,
            name = deviceName,
            location = location,
            model = deviceModel,
            tagIds = tagIds,
            tags = tags,
        )
        val isCreated = config.preferences.getBoolean("NOTIFICATION_TAGS_IS_DEVICE_CREATED", false)

        // The flag is set only after registration returns without throwing. Any other failure
        // leaves it false, so the next upload tries registering again.
        if (!isCreated) {
            try {
                val result = config.service.registerDevice(config.clientId, apiRequest)
                f_2.e0(result)

                val editor = config.preferences.edit()
                editor.putBoolean("NOTIFICATION_TAGS_IS_DEVICE_CREATED", true)
                editor.apply()
            } catch (t: DeviceExistsException) {
                // Already registered on the server, so update it instead
                config.service.updateDevice(config.clientId, config.deviceId, this.authToken, apiRequest)
            }
        } else {
            config.service.updateDevice(config.clientId, config.deviceId, this.authToken, apiRequest)
        }

        // With the check on, local tags are rebuilt from the server's list. Otherwise only the
        // given tags are inserted, and null tags write nothing.
        if (this.isDeviceCreatedCheck) {
            val response = config.service.getTalteLin(config.clientId, config.deviceId)
            val dtos = response.data
            val entities = dtos.map { EntityTag(it.name, it.value, it.expiry) }
            val db = config.dao
            db.saveTagsInTransaction(entities)
        } else {
            if (tags != null) {
                val entities = tags.map { EntityTag(it.name, it.value, it.expiry) }
                val db = config.dao
                db.insertTags(entities)
            }
        }
    }
}
