/*
 * Reads a GalleryItem and a start index from the launching intent, copies them into a preview
 * GalleryBlock, and draws it with GalleryBlockContent inside showContent. Callers put the item
 * under GALLERY_ITEM_KEY and the index under INITIAL_IMAGE_INDEX_KEY.
 */
package app.gallery.preview

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.core.content.IntentCompat
import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * Full-screen pager over a gallery's images, opened at the image that was tapped; the close button
 * finishes it. Subclasses wrap the content in their theme.
 */
open class GalleryPreviewActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws when the item extra is missing, so the activity cannot start without it.
        val item = IntentCompat.getParcelableExtra(intent, GALLERY_ITEM_KEY, GalleryItem::class.java)!!
        // With no index extra, the pager opens on the first image.
        val initialPage = intent.getIntExtra(INITIAL_IMAGE_INDEX_KEY, 0)
        // The client id travels as the item's deepLink.
        val block = ContentBlock.GalleryBlock(
            id = item.id,
            clientId = item.deepLink.orEmpty(),
            images = item.images.map { image ->
                ContentBlock.ImageBlock(
                    id = image.id,
                    clientId = item.deepLink.orEmpty(),
                    title = image.title,
                    caption = image.caption,
                    imageUrl = image.imageUrl,
                    thumbnailUrl = image.thumbnailUrl,
                    link = image.link,
                    deepLink = image.deepLink,
                    sponsor = null,
                )
            },
            title = item.title,
            galleryType = ContentBlock.GalleryBlock.GalleryType.PREVIEW,
            sponsor = null,
        )
        // Every image block takes the gallery's deepLink as its clientId, with empty text when it
        // is null. The close callback ends the activity.
        setContent {
            showContent {
                GalleryBlockContent(block, BlockStyle(), initialPage) { finish() }
            }
        }
    }

    /**
     * The base version draws the content with no wrapper. Subclasses override it to add their
     * theme without touching the block built in onCreate.
     */
    @Composable
    open fun showContent(content: @Composable () -> Unit) {
        content()
    }

    companion object {
        const val GALLERY_ITEM_KEY = "GALLERY_ITEM_KEY"
        const val INITIAL_IMAGE_INDEX_KEY = "INITIAL_IMAGE_INDEX_KEY"
    }
}
