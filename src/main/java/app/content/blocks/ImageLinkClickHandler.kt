/*
 * A no-argument click callback that passes the image block's link and deepLink to
 * LinkHandler.onLinkClick.
 */
package app.content.blocks

import app.links.LinkHandler
import com.cysanix.bridge.core.domain.models.ContentBlock

class ImageLinkClickHandler(private val block: ContentBlock.ImageBlock) : () -> Unit {

    override fun invoke() {
        LinkHandler.onLinkClick(
            block.link,
            block.deepLink
        )
    }
}
