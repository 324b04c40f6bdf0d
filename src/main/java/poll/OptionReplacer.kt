package poll

import com.cysanix.bridge.core.domain.models.ContentBlock.PollBlock.PollOption

/** True for the option the vote answered: options match by id. */
class OptionReplacer(private val votedOption: PollOption) : (PollOption) -> Boolean {
    override fun invoke(option: PollOption): Boolean = option.id == votedOption.id
}
