/*
 * Fetches manually sponsored polls for the view model's site, passing null for every other
 * argument of getPolls.
 */
package polls

import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.hampshire.features.polls.PollsViewModel

class SponsoredPollRefresh(
    private val viewModel: PollsViewModel,
    ) {
        suspend operator fun invoke() =
            viewModel.repository.bridgeDataSource.getPolls(viewModel.siteId, null, null, null, BridgePollType.MANUAL_SPONSORED, null, null)
    }
