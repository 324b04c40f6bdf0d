/*
 * Each state starts a coroutine on the main dispatcher in the fragment's lifecycleScope, which
 * calls fetchWaiverList with the state and adapter.
 */
package app.ticketing.waiver

import androidx.lifecycle.lifecycleScope
import app.clientconfig.TicketingSdk
import kotlinx.coroutines.launch

internal fun WaiverFragment.collectState(state: PollState, adapter: WaiverAdapter) =
    lifecycleScope.launch(TicketingSdk.dispatchers.mainDispatcher) {
        fetchWaiverList(state, this@collectState, adapter)
    }
