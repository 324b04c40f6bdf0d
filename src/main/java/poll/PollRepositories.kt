/*
 * Holds the style of each of twelve content block kinds, from text and image to poll, hero and
 * collection header. Each style is backed by Compose mutable state. A composable that reads one
 * property is subscribed to that property only. Replacing, say, pollBlockStyle recomposes the
 * content that read it and leaves readers of the other styles alone. The constructor arguments
 * only seed the initial values, and every property can be reassigned later.
 */
package poll

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.content.blocks.BridgeFeedBlockStyle
import app.content.blocks.BridgeHeroBlockStyle
import app.content.blocks.BridgeRelatedContentBlockStyle
import app.content.blocks.ButtonBlockStyle
import app.content.blocks.CollectionHeaderBlockStyle
import app.content.blocks.GalleryCarouselStyle
import app.content.blocks.GalleryGridStyle
import app.content.blocks.ImageBlockStyle
import app.content.blocks.QuoteBlockStyle
import app.content.blocks.TextBlockStyle
import app.content.blocks.VideoBlockStyle
import polls.PollBlockStyle

/**
 * Holds the block styles, each in its own State (Kotlin form of the decompiled class; its
 * constructor order and types).
 */
class PollRepositories(
    textBlockStyle: TextBlockStyle,
    imageBlockStyle: ImageBlockStyle,
    videoBlockStyle: VideoBlockStyle,
    quoteBlockStyle: QuoteBlockStyle,
    buttonBlockStyle: ButtonBlockStyle,
    relatedContentBlockStyle: BridgeRelatedContentBlockStyle,
    feedBlockStyle: BridgeFeedBlockStyle,
    galleryCarouselStyle: GalleryCarouselStyle,
    galleryGridStyle: GalleryGridStyle,
    pollBlockStyle: PollBlockStyle,
    heroBlockStyle: BridgeHeroBlockStyle,
    collectionHeaderBlockStyle: CollectionHeaderBlockStyle
) {
    /**
     * Assigning any of these properties writes the underlying State, which invalidates each
     * composition or snapshot observer that read it.
     */
    var textBlockStyle by mutableStateOf(textBlockStyle)
    var imageBlockStyle by mutableStateOf(imageBlockStyle)
    var videoBlockStyle by mutableStateOf(videoBlockStyle)
    var quoteBlockStyle by mutableStateOf(quoteBlockStyle)
    var buttonBlockStyle by mutableStateOf(buttonBlockStyle)
    var relatedContentBlockStyle by mutableStateOf(relatedContentBlockStyle)
    var feedBlockStyle by mutableStateOf(feedBlockStyle)
    var galleryCarouselStyle by mutableStateOf(galleryCarouselStyle)
    var galleryGridStyle by mutableStateOf(galleryGridStyle)
    var pollBlockStyle by mutableStateOf(pollBlockStyle)
    var heroBlockStyle by mutableStateOf(heroBlockStyle)
    var collectionHeaderBlockStyle by mutableStateOf(collectionHeaderBlockStyle)
}
