/*
 * Marks the host online and then builds main. It looks up the work tagged with
 * ClientConfigWorker's class name and waits for a run of it to reach SUCCEEDED. After that,
 * TicketingSdk.clientConfig must be set.
 */
package com.cysanix.ticketing

import androidx.work.WorkInfo
import org.junit.ClassRule
import app.fixtures.StubServerRule
import androidx.work.WorkManager
import app.clientconfig.TicketingSdk
import app.fixtures.hostOnline
import app.fixtures.waitFor
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** At start, with the host online, the client-config worker runs and the ticket screens' switches come from the ticketing server. */
@RunWith(RobolectricTestRunner::class)
class ClientConfigWorkerTest {

    @Test
    fun theWorkerFetchesTheClientConfig() {
        // This is set before main is built, so the host is online when main starts.
        hostOnline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val work = WorkManager.getInstance(activity).getWorkInfosByTag(ClientConfigWorker::class.java.name)
        // firstOrNull gives null while no run of the work has reached SUCCEEDED.
        waitFor { work.get().firstOrNull { it.state == WorkInfo.State.SUCCEEDED } }
        // Only the presence of the config is checked, not its values.
        assertNotNull(TicketingSdk.clientConfig)
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
