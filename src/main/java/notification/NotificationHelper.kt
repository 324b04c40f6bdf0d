package notification

import org.json.JSONObject

/** The push provider as the app uses it: user id changes, tags and deep-link actions. */
interface NotificationHelper {
    fun setup(action: (() -> Unit)?)

    fun addOnUserChangedCallback(callback: (String?) -> Unit)

    fun addTag(key: String, value: String?, callback: ((Boolean) -> Unit)?)

    fun registerLegacyDeepLink(key: String, action: (JSONObject) -> Unit)
}
