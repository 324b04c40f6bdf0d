/*
 * Item content for a lazy list of poll options: each index draws the option at that position,
 * selected when its id matches selectedOption's, and wired to onSelect through PollOptionSelect.
 */
package app.bridge.poll

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.bridge.core.domain.models.ContentBlock.PollBlock.PollOption

class PollOptionItems(
    private val options: List<PollOption>,
    private val colors: PollDisplayConfig,
    private val selectedOption: PollOption?,
    private val enabled: Boolean,
    private val onSelect: (PollOption) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie in 0 until options.size, which PollOptionsList ensures by passing
        // options.size as the count.
        val option = options[index]
        PollOptionItem(
            modifier = Modifier.fillMaxWidth(),
            option = option,
            config = colors,
            selected = option.id == selectedOption?.id,
            enabled = enabled,
            onClick = PollOptionSelect(onSelect, option)
        )
    }
}
