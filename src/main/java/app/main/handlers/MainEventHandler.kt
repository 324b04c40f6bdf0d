/*
 * Routes UI events raised on MainActivity to their destinations. Articles, YouTube videos and web
 * links are turned into app.events3 events, either pushed onto the main view model's events stream
 * or passed to activity.navigate. Polls, forms and SelriTia open as fragments shown through the
 * activity's supportFragmentManager. Shares open a system chooser, and galleries start a preview
 * activity. The handler returns true once it has acted. Deep-link and the Brightcove, Dice and
 * stream video events return false so the caller can route them elsewhere.
 */
package app.main.handlers

import android.content.Intent
import androidx.core.os.bundleOf
import app.article.BridgePollBottomSheet
import app.article.ImageBlockPredicate
import app.bridge.poll.PollBottomSheet
import app.events3.SingleArticleScreenEvent
import app.gallery.preview.GalleryImage
import app.gallery.preview.GalleryItem
import app.selritia.SelriTiaFragment
import app.viewstate.BridgeFormFragment
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.bridge.BridgeGalleryPreviewActivity
import com.cysanix.hampshire.features.main.MainActivity
import com.cysanix.hampshire.features.main.MainActivityViewModel
import events.BrightcoveVideoEvent
import events.DeepLinkEvent
import events.DiceVideoEvent
import events.OpenFormEvent
import events.OpenSelriTiaEvent
import events.OpenPollEvent
import events.PollEvent
import events.SharePollEvent
import events.ShareArticleEvent
import events.StreamVideoEvent
import events.ViewArticleEvent
import events.ViewGalleryEvent
import events.WebLinkEvent
import events.YoutubeVideoEvent

/**
 * Implementing the function type lets an instance be passed directly wherever a (PollEvent) ->
 * Boolean callback is expected.
 */
class MainEventHandler(val activity: MainActivity) : (PollEvent) -> Boolean {

    /**
     * The result tells the caller whether this handler consumed the event.
     */
    override fun invoke(event: PollEvent): Boolean {
        when (event) {
            is ViewArticleEvent -> {
                // Only the article id is forwarded; whatever subscribes to the view model's events
                // stream opens the article screen.
                activity.mainViewModel().events.onNext(SingleArticleScreenEvent(event.article.articleId))
            }
            is YoutubeVideoEvent -> activity.mainViewModel().events.onNext(app.events3.YoutubeVideoEvent(event.videoId))
            is OpenPollEvent -> BridgePollBottomSheet().apply {
                // The arguments are attached before show, so the sheet can read the poll id under
                // POLL_ID_KEY when it is created.
                arguments = bundleOf("POLL_ID_KEY" to event.poll.pollId)
            }.show(activity.supportFragmentManager, PollBottomSheet::class.java.canonicalName)
            is SharePollEvent -> activity.startActivity(
                Intent.createChooser(
                    Intent().setAction(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_TEXT, event.shareMessage)
                        .setType("text/plain"),
                    activity.getString(R.string.bridge_ui_compose_poll_fragment_share_chooser_title)
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
            // The article's title, shared as the poll share text is.
            is ShareArticleEvent -> activity.startActivity(
                Intent.createChooser(
                    Intent().setAction(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_TEXT, event.article.title)
                        .setType("text/plain"),
                    activity.getString(R.string.bridge_ui_compose_poll_fragment_share_chooser_title)
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
            is OpenFormEvent -> BridgeFormFragment().apply {
                // The form id and client id travel under fixed string keys that the form fragment
                // must read with the same spelling.
                arguments = bundleOf(
                    "FORM_ID_KEY" to event.form.formId,
                    "CLIENT_ID_KEY" to event.clientId
                )
            }.show(activity.supportFragmentManager, BridgeFormFragment::class.java.canonicalName)
            is WebLinkEvent -> {
                // The incoming event is converted to the app.events3 WebLinkEvent of the same
                // simple name, keeping only its url.
                activity.navigate(
                    app.events3.WebLinkEvent(
                        event.url
                    )
                )
            }
            is ViewGalleryEvent -> {
                val galleryBlock = event.galleryBlock
                val images = galleryBlock.images
                // indexOfFirst yields -1 when no image matches the current one, and that case
                // falls back to the first image. For example, a match at the third of five images
                // gives 2, and no match gives 0.
                val initialImageIndex = images
                    .indexOfFirst(ImageBlockPredicate(event.currentImage))
                    .let { if (it != -1) it else 0 }
                // The images are mapped in order, so initialImageIndex still points at the same
                // image in the new list. The gallery's deepLink is taken from the block's
                // clientId.
                val galleryItem = GalleryItem(
                    id = galleryBlock.id,
                    title = galleryBlock.title,
                    deepLink = galleryBlock.clientId,
                    images = images.map { image ->
                        GalleryImage(
                            id = image.id,
                            imageUrl = image.imageUrl,
                            thumbnailUrl = image.thumbnailUrl,
                            title = image.title,
                            caption = image.caption,
                            link = image.link,
                            deepLink = image.deepLink
                        )
                    }
                )
                // The preview activity receives the whole gallery plus the starting position under
                // the two string keys below.
                activity.startActivity(
                    Intent(activity, BridgeGalleryPreviewActivity::class.java).apply {
                        putExtra("GALLERY_ITEM_KEY", galleryItem)
                        putExtra(
                            "INITIAL_IMAGE_INDEX_KEY",
                            initialImageIndex
                        )
                    }
                )
            }
            is OpenSelriTiaEvent -> SelriTiaFragment().apply {
                // The SelriTia id is sent under LIVE_BLOG_ID_KEY, alongside the client id.
                arguments = bundleOf(
                    "LIVE_BLOG_ID_KEY" to event.selriTia.selriTiaId,
                    "CLIENT_ID_KEY" to event.clientId
                )
            }.show(activity.supportFragmentManager, SelriTiaFragment::class.java.canonicalName)
            is DeepLinkEvent,
            is BrightcoveVideoEvent,
            is DiceVideoEvent,
            is StreamVideoEvent -> {
                // Not handled here
                return false
            }
        }
        // Every branch reaches this line except the four event kinds that return false above.
        return true
    }
}
