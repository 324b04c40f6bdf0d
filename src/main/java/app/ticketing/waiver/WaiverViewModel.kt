/*
 * Holds the waiver screen's state and its one-shot events. The state starts with a null
 * questionnaire until loadWaivers fills it. While it is null, changeQuestion and
 * startEmitAuthorized both return early. Once it is loaded, changeQuestion passes it to
 * updateQuestion, and startEmitAuthorized passes it to emitAuthorized, which emits
 * WaiverSubmitted.
 */
package app.ticketing.waiver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clientconfig.CoroutineErrorHandlers
import datasource.WaiverDataSource
import kotlinx.coroutines.launch
import app.ui3.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class WaiverViewModel(
    internal val waiverDataSource: WaiverDataSource,
    internal val waiverMapper: WaiverMapper,
    internal val dispatchers: CoroutineDispatchers
) : ViewModel() {
    @JvmField
    internal val mutableState = MutableStateFlow(PollState(null))

    @JvmField val state = mutableState.asStateFlow()

    /**
     * This flow has no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped. That happens, for example, while the fragment's collection is paused below STARTED.
     */
    internal val mutableEvents = MutableSharedFlow<WaiverSubmitted>()

    val events = mutableEvents.asSharedFlow()

    /** Sends the answers shown; does nothing before they are loaded. */
    fun startEmitAuthorized() {
        val waiver = state.value.questionnaire ?: return
        // Submits the questionnaire captured at the time of the call.
        viewModelScope.launch(dispatchers.mainDispatcher + CoroutineErrorHandlers.exceptionHandler) { emitAuthorized(waiver) }
    }

    /** Records the answer to the question with this id; does nothing before the questions load. */
    fun changeQuestion(id: String, answer: String) {
        val waiver = state.value.questionnaire ?: return
        viewModelScope.launch(dispatchers.mainDispatcher + CoroutineErrorHandlers.exceptionHandler) {
            // The package qualifier makes this reach the top-level four-argument function rather
            // than this class's two-argument updateQuestion member.
            app.ticketing.waiver.updateQuestion(waiver, this@WaiverViewModel, id, answer)
        }
    }

    /** Shows the ticket with its questions replaced. */
    suspend fun updateQuestion(state: WaiverTicket, questions: List<PollSheetKt>) {
        SaveWaiverContinuation(this, state, questions, null).invokeSuspend(Unit)
    }
}
