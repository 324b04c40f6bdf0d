/*
 * Wraps the OneSignal SDK as a NotificationHelper. The init block starts the SDK, installs the
 * opened-notification handler and a subscription observer, and reports any push user id it already
 * has. When a notification is opened, handleNotification records the open and then tries each
 * route in turn, stopping at the first one that takes it: the deep-link handler, a deep-link
 * action registered by key, a legacy key in the notification's additional data, and finally the
 * web-link callback. The register methods fill the fields and maps that this chain reads, and a
 * later registration replaces an earlier one. The tag methods forward to OneSignal and report the
 * result to an optional Boolean callback.
 */
package com.cysanix.notification.helper.onesignal

import android.content.Context
import com.cysanix.tracker2.models.PushNotificationProviderInfo
import com.cysanix.tracker2.models.TrackingEvent
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OneSignal
import config.DeepLinkKeys
import app.deeplink.AppDeepLink
import device.DeviceIdProvider
import logging.Logger
import notification.NotificationHelper
import org.json.JSONObject
import tracking.PushTracker

class OneSignalHelper(appContext: Context, appId: String) : NotificationHelper {

    /**
     * Device id read from the app's files directory; trackData sends it as a tag whenever a push
     * user id becomes known.
     */
    private val deviceId = DeviceIdProvider.getDeviceId(appContext.filesDir)
    private var onUserChangedCallback: ((String?) -> Unit)? = null
    private var subscriptionObserver: OSSubscriptionObserver
    private var webLink: ((String) -> Unit)? = null
    private val legacyDeepLinks = mutableMapOf<String, (JSONObject) -> Unit>()
    private val deepLinks = mutableMapOf<String, (AppDeepLink) -> Unit>()
    /**
     * The default returns false, so routing falls through to the keyed deep links until a client
     * installs its own handler.
     */
    private var deepLinkHandler: (AppDeepLink) -> Boolean = { false }

    init {
        OneSignal.initWithContext(appContext)
        OneSignal.setAppId(appId)
        OneSignal.setNotificationOpenedHandler { handleNotification(it) }
        // Forwards the new user id to the registered callback, even when it is null, but tracks it
        // only when it is non-null.
        subscriptionObserver = OSSubscriptionObserver { changes ->
            onUserChangedCallback?.invoke(changes.to.userId)
            changes.to.userId?.let { userId ->
                trackData(userId)
            }
        }
        OneSignal.addSubscriptionObserver(subscriptionObserver)
        // Covers a user id that already exists at startup, which the observer may never report. If
        // the observer fires with the same id, trackData runs again.
        OneSignal.getDeviceState()?.userId?.let { deviceId ->
            trackData(deviceId)
        }
    }

    private fun handleNotification(result: OSNotificationOpenedResult) {
        trackNotificationOpened(result.notification)

        val additionalData = result.notification.additionalData
        val deepLinkString = additionalData?.optString("deepLink")
        // For a payload like "<identifier>://news/42", removing the prefix and splitting gives
        // ["news", "42"]. "news" becomes the path and "42" becomes the optional second value; a
        // link with no slash gets null there.
        val deeplinkIdentifier = "${DeepLinkKeys.deeplinkIdentifier}://"
        val deepLink = if (!deepLinkString.isNullOrBlank()) {
            val uri = deepLinkString.trim()
            val pathSegments = uri.removePrefix(deeplinkIdentifier)
                .split("/")

            if (pathSegments.isNotEmpty()) {
                val deepLinkPath = pathSegments.first()
                AppDeepLink(
                    deepLinkString,
                    deepLinkPath,
                    pathSegments.getOrNull(1)
                )
            } else {
                null
            }
        } else {
            null
        }

        // A handler that returns true has consumed the link, and no other route runs.
        if (deepLink != null && deepLinkHandler.invoke(deepLink)) {
            return
        }

        // Only an action registered under this deep link's key is used; a parsed link with no
        // matching entry falls through to the legacy and web routes.
        if (deepLink != null && deepLinks[deepLink.key] != null) {
            deepLinks[deepLink.key]?.invoke(deepLink)
            return
        }

        // optString returns a value whenever additionalData exists, so this key is null only when
        // the notification has no additional data.
        val legacyDeeplinkKey =
            additionalData?.optString(DeepLinkKeys.legacyDeeplinkKey)

        if (legacyDeeplinkKey != null && legacyDeepLinks[legacyDeeplinkKey] != null) {
            legacyDeepLinks[legacyDeeplinkKey]?.invoke(additionalData)
            return
        }

        // A non-empty "url" in the additional data takes priority over the notification's own
        // launch URL.
        val launchURL = additionalData?.optString("url")?.takeIf { it.isNotEmpty() }
            ?: result.notification.launchURL

        if (!launchURL.isNullOrEmpty()) {
            webLink?.invoke(launchURL)
        }
    }

    /**
     * Tags the OneSignal user with this device's id and records the push user id as the tracker's
     * provider info.
     */
    private fun trackData(userId: String) {
        addTag(
            key = "incrowd_device_uuid",
            value = deviceId,
            callback = null
        )

        PushTracker.providerInfo = PushNotificationProviderInfo(
            userId,
            "onesignal"
        )
    }

    override fun addOnUserChangedCallback(callback: (String?) -> Unit) {
        // The callback is called at once with the current id, or null, before it is stored. Only
        // one callback is kept, so a new one replaces the old.
        callback.invoke(OneSignal.getDeviceState()?.userId)
        this.onUserChangedCallback = callback
    }

    override fun addTag(key: String, value: String?, callback: ((Boolean) -> Unit)?) {
        addTags(
            mapOf(key to value),
            callback
        )
    }

    /**
     * All entries go to OneSignal in one JSON object; a null value is sent as "true".
     */
    fun addTags(tags: Map<String, String?>, callback: ((Boolean) -> Unit)?) {
        val tagsObject = JSONObject()

        tags.forEach {
            tagsObject.put(
                it.key,
                it.value ?: "true"
            )
        }

        OneSignal.sendTags(tagsObject, object : OneSignal.ChangeTagsUpdateHandler {
            override fun onFailure(error: OneSignal.SendTagsError?) {
                // Failure reports false to the callback and logs the SDK's error message when
                // there is one.
                callback?.invoke(false)
                error?.message?.let {
                    Logger.log(it)
                }
            }

            override fun onSuccess(tags: JSONObject?) {
                callback?.invoke(true)
            }
        })

    }

    fun clearTags(callback: ((Boolean) -> Unit)?) {
        // Fetches the current tags asynchronously and deletes them by name. If no tags come back,
        // nothing is deleted and the callback is never called.
        OneSignal.getTags {
            val tags = it?.names()

            if (tags != null) {
                // Names that are not strings are dropped before deletion.
                removeTags(List(tags.length()) { i -> tags[i] as? String }.filterNotNull(), callback)
            }

        }
    }

    fun disableNotifications() {
        OneSignal.disablePush(true)
    }

    fun enableNotifications() {
        OneSignal.disablePush(false)
    }

    /**
     * Returns false when the SDK has no device state yet.
     */
    fun isSubscribed(): Boolean = OneSignal.getDeviceState()?.isSubscribed ?: false

    fun registerDeepLink(key: String, action: (AppDeepLink) -> Unit) {
        deepLinks[key] = action
    }

    /**
     * The handler is called when a push notification is opened and lets the client decide
     * whether or not we should handle the notification. It returns true if the client handled it,
     * false otherwise.
     *
     * @param handler handler receiving the parsed deep link of the push notification
     */
    fun registerDeepLinkHandler(handler: (AppDeepLink) -> Boolean) {
        deepLinkHandler = handler
    }

    override fun registerLegacyDeepLink(key: String, action: (JSONObject) -> Unit) {
        legacyDeepLinks[key] = action
    }

    fun registerWebLink(action: (String) -> Unit) {
        webLink = action
    }

    fun removeTag(tag: String, callback: ((Boolean) -> Unit)?) {
        OneSignal.deleteTag(tag, object : OneSignal.ChangeTagsUpdateHandler {
            override fun onFailure(error: OneSignal.SendTagsError?) {
                callback?.invoke(false)
                error?.message?.let {
                    Logger.log(it)
                }
            }

            override fun onSuccess(tags: JSONObject?) {
                callback?.invoke(true)
            }
        })
    }

    fun removeTags(tags: List<String>, callback: ((Boolean) -> Unit)?) {
        OneSignal.deleteTags(tags, object : OneSignal.ChangeTagsUpdateHandler {
            override fun onFailure(error: OneSignal.SendTagsError?) {
                callback?.invoke(false)
                error?.message?.let {
                    Logger.log(it)
                }
            }

            override fun onSuccess(tags: JSONObject?) {
                callback?.invoke(true)
            }
        })
    }

    override fun setup(action: (() -> Unit)?) {
        // No setup work is needed here, so the action runs immediately on the calling thread.
        action?.invoke()
    }

    private fun trackNotificationOpened(notification: OSNotification) {
        // A missing title or body is sent to the tracker as an empty string.
        notification.run {
            PushTracker.getTracker().track(
                TrackingEvent.PushNotification(
                    messageId = notificationId,
                    title = title ?: "",
                    body = body ?: "",
                    url = launchURL
                )
            )
        }

    }
}
