/*
 * Runs the client configuration fetch as a WorkManager job, moved onto the IO dispatcher.
 */
package com.cysanix.ticketing

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.clientconfig.fetchClientConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClientConfigWorker(appContext: Context, workerParameters: WorkerParameters): CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Its return value becomes the worker's Result.
        fetchClientConfig()
    }
}
