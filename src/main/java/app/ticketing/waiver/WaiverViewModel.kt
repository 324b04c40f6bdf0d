package app.ticketing.waiver

import androidx.lifecycle.ViewModel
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
    /**
     * Questionnaire stays null until loadWaivers completes.
     */
    internal val mutableState = MutableStateFlow(PollState(null))

    val state = mutableState.asStateFlow()

    /**
     * No replay, so an event emitted while nothing collects (fragment stopped) is dropped.
     */
    internal val mutableEvents = MutableSharedFlow<WaiverSubmitted>()

    val events = mutableEvents.asSharedFlow()
}
