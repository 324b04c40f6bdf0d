/*
 * Emits a single DISMISS event on the poll view model's event flow.
 */
package app.bridge.poll

import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel

internal class EmitDismissCoroutine(
    private val viewModel: BridgePollViewModel,
) {
    suspend fun emit() {
        viewModel.mutableEvents.emit(PollEvent.DISMISS)
    }
}
