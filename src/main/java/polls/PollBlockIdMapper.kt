/*
 * Maps a poll block to its id, for use as a list key.
 */
package polls

import com.cysanix.bridge.core.domain.models.ContentBlock

internal object PollBlockIdMapper : (ContentBlock.PollBlock) -> String {
    override fun invoke(p1: ContentBlock.PollBlock): String {
        return p1.id
    }
}
