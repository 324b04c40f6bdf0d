package app.bridge.poll

import com.cysanix.bridge.ui.compose.sheets.polls.PollUiEvent

/** One-off events of the poll sheet: close it, or tell that a vote failed. */
enum class PollEvent : PollUiEvent {
    DISMISS,
    VOTE_ERROR,
}
