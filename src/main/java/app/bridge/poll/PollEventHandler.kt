package app.bridge.poll

import android.content.Context
import com.cysanix.bridge.ui.compose.sheets.polls.PollUiEvent

/** The sheet's answer to a view-model event: DISMISS closes the poll. */
fun handlePollEvent(event: PollUiEvent, context: Context, closePoll: () -> Unit) {
    if (event == PollEvent.DISMISS) closePoll()
}
