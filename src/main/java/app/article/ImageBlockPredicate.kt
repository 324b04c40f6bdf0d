/*
 * Matches image blocks equal to targetImage, using the blocks' equals rather than identity.
 */
package app.article

import com.cysanix.bridge.core.domain.models.ContentBlock

class ImageBlockPredicate(
    val targetImage: ContentBlock.ImageBlock
) : (ContentBlock.ImageBlock) -> Boolean {

    override fun invoke(image: ContentBlock.ImageBlock): Boolean {
        return image == targetImage
    }
}
