/*
 * Picks the Compose view for each ContentBlock subtype in one type check, so a screen hands over a
 * block, a scope, a modifier and padding and gets the matching UI. Most views get the padding
 * folded into their modifier. Hero, related content, feed and gallery views get the modifier and
 * padding separately and apply the padding themselves. Subtypes with no branch draw nothing and
 * take up no space.
 */
package ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.blocks.ButtonBlockView
import app.content.blocks.CollectionBlock
import app.content.blocks.CollectionHeaderBlock
import app.content.blocks.FeedBlock
import app.content.blocks.renderFormBlock
import app.content.blocks.GalleryBlock
import app.content.blocks.HeroBlockItem
import app.content.blocks.ImageBlockView
import app.content.blocks.SelriTiaBlock
import app.content.blocks.QuoteBlock
import app.content.blocks.RenderPollBlock
import app.content.blocks.TextBlock
import app.content.blocks.renderRelatedContent
import app.content.blocks.GalleryGrid
import app.content.blocks.videoBlock
import com.cysanix.bridge.core.domain.models.ContentBlock
import app.content.ui.ContentScope

/**
 * A singleton override of the base renderer that keeps no state, so one instance can serve every
 * call.
 */
object ContentBlockRenderer2 : ContentBlockRenderer() {

    /**
     * Composable, so it must be called from composition, and it emits UI rather than returning it.
     */
    @Composable
    override fun render(scope: ContentScope, contentBlock: ContentBlock, modifier: Modifier, contentPadding: PaddingValues) {
        // In the padded branches, modifier.padding(contentPadding) insets the whole block. For
        // example, 16dp on each side leaves the block 32dp narrower than its slot.
        when (contentBlock) {
            is ContentBlock.HeroBlock -> HeroBlockItem(scope, contentBlock, modifier, contentPadding)
            is ContentBlock.TextBlock ->  TextBlock(scope, contentBlock, modifier.padding(contentPadding))
            is ContentBlock.ImageBlock -> ImageBlockView.renderImageBlock(scope, contentBlock, modifier.padding(contentPadding))
            is ContentBlock.VideoBlock -> videoBlock(scope, contentBlock, modifier.padding(contentPadding))
            is ContentBlock.QuoteBlock -> QuoteBlock(scope, contentBlock, modifier.padding(contentPadding))
            is ContentBlock.ButtonBlock -> ButtonBlockView.renderButtonBlock(scope, contentBlock, modifier.padding(contentPadding))
            is ContentBlock.RelatedContentBlock -> renderRelatedContent(scope, contentBlock, modifier,contentPadding)
            is ContentBlock.FeedBlock -> FeedBlock(scope, contentBlock, modifier,contentPadding)
            is ContentBlock.FormBlock -> renderFormBlock(scope, contentBlock, modifier.padding(contentPadding))
            is ContentBlock.PollBlock -> RenderPollBlock(scope, contentBlock, modifier.padding(contentPadding))
            is ContentBlock.GalleryBlock -> {
                // The gallery layout follows galleryType: CAROUSEL and GRID each get their own
                // view, and any value other than those three also renders nothing.
                when (contentBlock.galleryType) {
                    (ContentBlock.GalleryBlock.GalleryType.CAROUSEL) -> GalleryBlock(scope, contentBlock, modifier,contentPadding)
                    (ContentBlock.GalleryBlock.GalleryType.GRID) -> GalleryGrid(scope, contentBlock, modifier,contentPadding)
                    // Preview galleries are not rendered here
                    (ContentBlock.GalleryBlock.GalleryType.PREVIEW) -> {}
                    else -> {}
                }
            }
            is ContentBlock.CollectionHeaderBlock -> CollectionHeaderBlock(scope, contentBlock, modifier.padding(contentPadding))
            is ContentBlock.CollectionContentBlock -> CollectionBlock(scope, contentBlock, modifier.padding(contentPadding))
            is ContentBlock.SelriTiaBlock -> SelriTiaBlock(scope, contentBlock,modifier.padding(contentPadding))
            else -> {}
        }
    }

}
