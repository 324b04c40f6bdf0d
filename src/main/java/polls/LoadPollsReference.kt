/*
 * Callback that reloads polls through the given view model's loadPolls.
 */
package polls

import com.cysanix.hampshire.features.polls.PollsViewModel

internal class LoadPollsReference(private val viewModel: PollsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadPolls()
    }
}
