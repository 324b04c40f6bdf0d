/*
 * Builds the waiver's list items on the main dispatcher, submits them to the adapter and sets the
 * update button's enabled state. It returns early, changing nothing, when the state has no
 * questionnaire.
 */
package app.ticketing.waiver

import app.clientconfig.TicketingSdk
import kotlinx.coroutines.withContext

suspend fun fetchWaiverList(
    binding: PollState,
    fragment: WaiverFragment,
    adapter: WaiverAdapter
) {
    val waiver = binding.questionnaire ?: return

    // The builder gets viewModel::changeQuestion and is run directly with Unit, and its result is
    // cast to the item list.
    val items: List<WaiverListItem> =
        withContext(TicketingSdk.dispatchers.mainDispatcher) {
            BuildWaiverItemsContinuation(
                waiver,
                fragment.viewModel::changeQuestion,
                null
            ).invokeSuspend(Unit) as List<WaiverListItem>
        }
    adapter.submitList(items)
    // The button is enabled only once every question has an answer
    fragment.binding.updateButton.isEnabled = (waiver.questions as List<PollSheetKt>?)?.all { it.answer != null }
        ?: false
}
