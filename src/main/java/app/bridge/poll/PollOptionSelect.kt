/*
 * Binds one poll option to onSelect so an item can take a plain zero-argument click handler.
 */
package app.bridge.poll

import com.cysanix.bridge.core.domain.models.ContentBlock.PollBlock.PollOption

class PollOptionSelect(
    private val onSelect: (PollOption) -> Unit,
    private val option: PollOption
) : () -> Unit {
    override fun invoke() {
        onSelect(option)
    }
}
