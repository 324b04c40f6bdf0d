package app.di2

import com.cysanix.hampshire.App
import org.json.JSONObject

/**
 * Lets the App's notification handling be passed wherever a function from a JSON payload to Unit
 * is expected, forwarding each payload unchanged.
 */
class NotificationPayloadHandler(
    private val app: App,
    private val variant: Int,
) : (JSONObject) -> Unit {
    fun dispatchNotification(payload: JSONObject) {
        app.handleNotificationPayload(payload)
    }

    override fun invoke(payload: JSONObject) {
        dispatchNotification(payload)
    }
}
