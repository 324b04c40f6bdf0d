package device

import java.io.File
import java.util.UUID

/**
 * One id per installation: made once as a random UUID and kept in a file under the given folder
 * (the app's filesDir), so it lasts until the app's data is cleared.
 */
object DeviceIdProvider {

    private const val FILE_NAME = "device_id"

    @Synchronized
    fun getDeviceId(dir: File): String {
        val file = File(dir, FILE_NAME)
        if (file.exists()) {
            val stored = file.readText().trim()
            if (stored.isNotEmpty()) return stored
        }
        val id = UUID.randomUUID().toString()
        file.writeText(id)
        return id
    }
}
