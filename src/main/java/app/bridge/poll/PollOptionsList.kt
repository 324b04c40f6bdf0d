/*
 * Builds the lazy list body for poll options, adding one item per option, each drawn by
 * PollOptionItems with the shared colours, selection, enabled flag and onSelect.
 */
package app.bridge.poll

import androidx.compose.foundation.lazy.LazyListScope
import com.cysanix.bridge.core.domain.models.ContentBlock.PollBlock.PollOption

class PollOptionsList(
    private val options: List<PollOption>,
    private val colors: PollDisplayConfig,
    private val selectedOption: PollOption?,
    private val enabled: Boolean,
    private val onSelect: (PollOption) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An empty options list adds no items.
        scope.items(
            count = options.size,
            itemContent = PollOptionItems(options, colors, selectedOption, enabled, onSelect),
        )
    }
}
