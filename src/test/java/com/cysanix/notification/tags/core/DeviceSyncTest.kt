package com.cysanix.notification.tags.core

import androidx.test.core.app.ActivityScenario
import org.junit.ClassRule
import app.fixtures.StubServerRule
import app.fixtures.waitUntil
import app.fixtures.hostOnline
import app.taltelin.NotificationTags
import com.cysanix.hampshire.features.main.MainActivity
import androidx.work.WorkManager
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.startup.InitializationProvider
import android.content.Context
import com.onesignal.OSSubscriptionState
import com.onesignal.OneSignal

/**
 * When the app goes to the background, the device sync worker registers the device with the tags server; the
 * push service's user id, once it has one, reaches the device record.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSyncTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    // The device as the tags server holds it (404 until registered).
    private fun device(): HttpURLConnection {
        val repository = NotificationTags.tagRepository
        val url = URL(NotificationTags.config.baseUrl + "v1/${repository.clientId}/user-devices/${repository.deviceId}")
        return url.openConnection() as HttpURLConnection
    }
    private fun deviceStatus(): Int = device().responseCode

    @Test
    fun leavingTheAppRegistersTheDevice() {
        hostOnline()
        // The host installs the manifest's start-up provider, as a device does before the app starts (Robolectric
        // installs no manifest providers).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cysanix.hampshire.androidx-startup")
        val main = ActivityScenario.launch(MainActivity::class.java)
        assertTrue(deviceStatus() == 404)
        main.close()
        val registered = waitUntil { deviceStatus() == 200 }
        assertTrue(WorkManager.getInstance(NotificationTags.config.application).getWorkInfosByTag(DeviceWorker::class.java.name).get().toString() + androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.currentState, registered)

        // The push service registers the device and gets its user id (under the host it has none): the SDK sets it
        // on its current subscription state, which fires its subscription observers.
        val state = OneSignal::class.java.getDeclaredMethod("getCurrentSubscriptionState", Context::class.java)
            .apply { isAccessible = true }.invoke(null, NotificationTags.config.application)
        OSSubscriptionState::class.java.getDeclaredMethod("setUserId", String::class.java)
            .apply { isAccessible = true }.invoke(state, "push-user-1")
        assertTrue(waitUntil { device().inputStream.reader().readText().contains("\"push-user-1\"") })
    }
}
