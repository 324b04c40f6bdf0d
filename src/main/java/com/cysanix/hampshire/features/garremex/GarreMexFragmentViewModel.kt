/*
 * Keeps the match centre's view state in one StateFlow and rebuilds it per fixture. loadFixture
 * runs a single flow at a time, which emits a loading state and then the mapped result of
 * LoadFixtureTabs, or an ERROR state if anything upstream throws. Each emission is handed to
 * StateUpdateEffect along with this view model and the fixture. loadPolls stands apart as a
 * suspend call: it builds the linked-id parameter for one fixture id and fetches that match's
 * polls through the bridge handler.
 */
package com.cysanix.hampshire.features.garremex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge2.BridgeHandler
import app.bridge2.LinkedPollsLoader
import app.garremex.BuildLinkedIdsAction
import app.garremex.DataPayload
import app.garremex.LoadFixtureTabs
import app.garremex.LoadingStateEmitter2
import app.garremex.ResultMapper
import app.garremex.StateUpdateEffect
import app.garremex.ViewState
import app.ui3.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.LinkedIdsParamBuilder
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.ArticleState
import resource.ResourceStatus

/**
 * Match centre state: the fixture, its tabs and the match's CMS polls.
 */
class GarreMexFragmentViewModel(
    @JvmField val dispatchers: CoroutineDispatchers,
    private val bridgeHandler: BridgeHandler,
    private val clientId: String,
) : ViewModel() {
    /**
     * Starts as ViewState(null, empty list, null). Screens read it through state, the read-only
     * view below.
     */
    @JvmField
    val viewState = MutableStateFlow(ViewState(null, emptyList<Any>(), null))
    val state: StateFlow<ViewState> = viewState.asStateFlow()

    private var loadJob: Job? = null

    /**
     * Rebuilds the tabs and polls for this fixture. A newer fixture replaces a load still running.
     */
    fun loadFixture(fixture: CricketFixture) {
        // Cancelling the earlier job stops its emissions from reaching the state. Without it, a
        // slow load for one fixture could overwrite the tabs of a fixture chosen after it.
        loadJob?.cancel()
        loadJob = flow<ArticleState<DataPayload>> {
            // The loading state is emitted first, so the screen has a state before the tab load
            // finishes.
            LoadingStateEmitter2<DataPayload>(null).emit(this)
            // Errors thrown here, or by the mapper, are turned into the ERROR state by catch
            // rather than cancelling viewModelScope.
            ResultMapper { LoadFixtureTabs(this@GarreMexFragmentViewModel, fixture)() }.collect(this)
        }
            .catch { emit(ArticleState(ResourceStatus.ERROR, null, it)) }
            .onEach { StateUpdateEffect(this, fixture, null).invoke(it, null) }
            .launchIn(viewModelScope)
    }

    /** The polls linked to this match. */
    suspend fun loadPolls(fixtureId: Int): List<ContentBlock.PollBlock> {
        // also runs the action on the builder with this fixture id before build produces the
        // parameter.
        val linkedIds = LinkedIdsParamBuilder().also(BuildLinkedIdsAction(fixtureId)).build()
        // Asks only for MANUAL_SPONSORED polls linked to the ids built above.
        return LinkedPollsLoader(bridgeHandler, clientId, linkedIds, BridgePollType.MANUAL_SPONSORED, null, null)()
    }
}
