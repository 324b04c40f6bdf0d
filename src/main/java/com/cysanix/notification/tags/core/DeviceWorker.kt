/*
 * Runs syncTalteLin inside a CoroutineWorker, switching to the IO dispatcher from
 * CoroutineDispatchers for the call and returning its Result unchanged as the job's outcome.
 */
package com.cysanix.notification.tags.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.taltelin.syncTalteLin
import app.ui3.CoroutineDispatchers
import kotlinx.coroutines.withContext

/**
 * WorkManager worker that runs the device tag sync on the IO dispatcher.
 */
class DeviceWorker(val appContext: Context, workerParameters: WorkerParameters) : CoroutineWorker(appContext, workerParameters) {

    /**
     * Each worker instance builds its own CoroutineDispatchers.
     */
    private val dispatchers = CoroutineDispatchers()

    override suspend fun doWork(): Result {
        return withContext(dispatchers.ioDispatcher) {
            return@withContext syncTalteLin()
        }
    }

}
