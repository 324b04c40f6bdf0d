package app.content.blocks

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.imageloader.ImageParameters
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.hampshire.R
import events.OpenSelriTiaEvent
import poll.BridgeEvents

/** An article's HTML text as a page for the text block's web view, scaled to the device width. */
fun Resources.loadArticleHtml(text: String?): String =
    "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>${text.orEmpty()}</body></html>"

/** The dot that marks a live blog as live. */
@Composable
fun LiveIndicator(color: Color, modifier: Modifier = Modifier) {
    Box(modifier.background(color, CircleShape))
}

/** A tap on a live-blog card opens the live blog. */
class SelriTiaClickAction(private val block: ContentBlock.SelriTiaBlock) : () -> Unit {
    override fun invoke() {
        BridgeEvents.dispatchEvent(OpenSelriTiaEvent(block, block.clientId))
    }
}

/** The inside of a live-blog card: the link to the live blog, in the theme's link colour. */
@Composable
fun SelriTiaCardContent(block: ContentBlock.SelriTiaBlock) {
    Text(
        text = stringResource(R.string.bridge_ui_compose_live_blog_card_button),
        modifier = Modifier.padding(16.dp),
        color = block.theme?.keyEvent?.linkColor?.parseColor() ?: Color.Unspecified,
    )
}

/** One image of a gallery grid: its thumbnail (else its image) and a one-line caption. */
@Composable
fun GalleryImage(image: ContentBlock.ImageBlock, style: GalleryGridItemStyle) {
    Column {
        ImageLoader(
            modifier = Modifier.aspectRatio(16f / 9).fillMaxWidth(),
            model = image.thumbnailUrl ?: image.imageUrl,
            crossfade = true,
            parameters = ImageParameters(contentScale = ContentScale.Crop),
        )
        if (!image.caption.isNullOrEmpty()) {
            Text(
                text = image.caption.orEmpty(),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.descriptionTextStyle,
            )
        }
    }
}

/** The colours of the CMS blocks: the bridge theme's. */
val LocalBridgeColors = androidx.compose.runtime.staticCompositionLocalOf { app.article.BridgeTheme.colors }

/** The article toolbar's action: kind 2 shares the article. */
class ArticleActions(private val article: com.cysanix.bridge.core.domain.models.Article, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) BridgeEvents.dispatchEvent(events.ShareArticleEvent(article))
    }
}

/** An article card as a composable lambda (QuoteBlockSingletons' first shared lambda). */
val QuoteBlockPreviewLambda: @Composable (com.cysanix.bridge.core.domain.models.Article, FeedBlockItemStyle) -> Unit =
    { article, style -> ArticleCard(article, style) }
