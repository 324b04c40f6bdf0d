/*
 * Starts LoadPollCoroutine in the view model's scope on the main dispatcher, so callers need not
 * suspend, and the job ends with the view model.
 */
package app.bridge.poll

import androidx.lifecycle.viewModelScope
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel
import kotlinx.coroutines.launch

internal class LoadPollIdCoroutine(
    private val viewModel: BridgePollViewModel,
    private val pollId: String,
) {
    fun load() {
        viewModel.viewModelScope.launch(viewModel.dispatchers.mainDispatcher) {
            LoadPollCoroutine(viewModel, pollId).load()
        }
    }
}
