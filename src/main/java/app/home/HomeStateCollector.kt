/*
 * Renders one combined payload. It keeps the refresh spinner in step with the loading status, and
 * once loading ends in success or error it rebuilds the list items off the main thread.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import coroutine.errors.CoroutineErrors
import resource.ResourceStatus
import app.ui3.CoroutineDispatchers
import app.util3.Utils2

class HomeStateCollector(
    private val fragment: HomeFragment,
    private val adapter: HomeAdapter,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend fun collect(payload: HomeStandingsPayload) {
        fragment.binding.swipeRefresh.isRefreshing =
            Utils2.isLoading(payload.viewState.status)
        val status = payload.viewState.status?.status
        // Items are only rebuilt once loading has finished, successfully or not
        val shouldBuild = status == ResourceStatus.ERROR || status == ResourceStatus.SUCCESS
        if (!shouldBuild) return
        // launch returns at once, so collect does not wait for the build. Each finished payload
        // starts its own build, with failures passed to CoroutineErrors.errorHandler.
        fragment.lifecycleScope.launch(
            dispatchers.defaultDispatcher + CoroutineErrors.errorHandler
        ) {
            buildHomeItems(payload, fragment, adapter)
        }
    }
}
