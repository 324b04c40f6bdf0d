/*
 * Worker body that gets an auth token, fetches this client's config, applies it via
 * SetClientConfigJob on the main thread, and turns any thrown failure into retry.
 */
package app.clientconfig

import androidx.work.ListenableWorker.Result
import com.cysanix.ticketing.ClientConfigWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

internal suspend fun ClientConfigWorker.fetchClientConfig(): Result {
    // runAttemptCount starts at 0, so the fifth run gives up instead of retrying.
    if (runAttemptCount > 3) {
        return Result.failure()
    }

    try {
        val token = TicketingSdk.authTokenHandler().await()

        val clientConfig = TicketingSdk.clientConfigDataSource.findClientConfig(
            token,
            TicketingSdk.clientId,
        )

        withContext(Dispatchers.Main) {
            SetClientConfigJob(clientConfig)
        }

        return Result.success()
    } catch (cause: Throwable) {
        return Result.retry()
    }
}
