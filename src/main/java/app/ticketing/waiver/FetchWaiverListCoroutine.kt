package app.ticketing.waiver

import app.clientconfig.TicketingSdk
import kotlinx.coroutines.withContext

suspend fun fetchWaiverList(
    binding: PollState,
    fragment: WaiverFragment,
    adapter: WaiverAdapter
) {
    // When the poll has no waiver, the adapter and button are left unchanged.
    binding.waiver ?: return

    // Items are built on the mapper's main dispatcher before they are handed to the adapter.
    val items: List<BindingItem<*>> =
        withContext(TicketingSdk.waiverAdapterMapper.dispatchers.main) {
            WaiverFragment.buildWaiverItems(
                binding.waiver,
                fragment.viewModel::changeQuestion
            )
        }
    adapter.setItems(items)
    // The button is enabled only once every question has an answer
    fragment.binding.updateButton.isEnabled = binding.waiver.questions?.all { it.answer != null }
        ?: false
}
