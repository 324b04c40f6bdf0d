package app.content.blocks

import android.webkit.WebView
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import app.imageloader.ImageParameters
import app.ui.sponsor.SponsorBanners
import coil.request.ImageRequest
import com.cysanix.bridge.core.domain.models.Sponsor
import dagger.hilt.android.internal.managers.bridgeTextStyle
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.bridge.common.LocalContentRenderer
import app.bridge.content.RenderContentBlock
import app.bridge.poll.BridgeNavigation
import app.bridge.poll.PollBlock
import app.bridge.poll.PollUiState
import app.content.ui.ContentScope
import coil.compose.AsyncImage
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.hampshire.R
import dagger.hilt.android.internal.managers.parseColorOrNull
import events.OpenPollEvent
import events.VideoEventFactory
import events.ViewGalleryEvent
import poll.BridgeEvents
import poll.LocalNeutralColors
import poll.PollStateResolver

/** A CMS colour as Compose reads it; null when it does not parse. */
fun String.parseColor(): Color? = parseColorOrNull(this)

/** Text blocks: HTML in a web view (TextBlockWebViewLoader), plain text in a styled TextView. */
@Composable
fun TextBlock(
    scope: ContentScope,
    block: ContentBlock.TextBlock,
    modifier: Modifier = Modifier,
    style: TextBlockStyle = LocalNeutralColors.current.textBlockStyle,
) {
    TextBlock(modifier, block, style)
}

@Composable
fun TextBlock(modifier: Modifier, block: ContentBlock.TextBlock, style: TextBlockStyle) {
    if (block.isHtml) {
        AndroidView(factory = { WebView(it) }, modifier = modifier, update = TextBlockWebViewLoader(block))
    } else {
        AndroidView(factory = TextViewFactory(style), modifier = modifier, update = { (it as TextView).text = block.text })
    }
}

object ImageBlockView {
    /** An image block; a tap opens its link or deep link when it has one (the link icon shows then). */
    @Composable
    fun renderImageBlock(
        scope: ContentScope,
        block: ContentBlock.ImageBlock,
        modifier: Modifier = Modifier,
        style: ImageBlockStyle = LocalNeutralColors.current.imageBlockStyle,
    ) {
        val hasLink = block.link != null || block.deepLink != null
        Box(modifier.clickable(enabled = hasLink, onClick = ImageLinkClickHandler(block))) {
            ImageBlockContent(block, style, hasLink)()
        }
    }
}

object ButtonBlockView {
    /** A button that opens the block's deep link, else its web link. */
    @Composable
    fun renderButtonBlock(scope: ContentScope, block: ContentBlock.ButtonBlock, modifier: Modifier = Modifier) {
        Button(onClick = { BridgeNavigation.navigate(block.link, block.deepLink) }, modifier = modifier) {
            Text(block.title.orEmpty())
        }
    }
}

/** A video block: its thumbnail with a play icon, then its title; a tap sends the video event of its source. */
@Composable
fun videoBlock(scope: ContentScope, block: ContentBlock.VideoBlock, modifier: Modifier = Modifier) {
    val event = remember(block) {
        if (block.sourceSystem != null && block.sourceSystemId != null) VideoEventFactory.fromSource(block.sourceSystem, block.sourceSystemId) else null
    }
    Column(modifier.clickable(enabled = event != null) { event?.let { BridgeEvents.dispatchEvent(it) } }) {
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
            AsyncImage(model = block.videoThumbnail, contentDescription = null, modifier = Modifier.fillMaxWidth())
            Icon(painterResource(R.drawable.bridge_ui_compose_ic_play), null, Modifier.align(Alignment.Center), tint = Color.White)
        }
        block.title?.let { Text(it, Modifier.padding(16.dp)) }
    }
}

/** A poll inside an article: the poll as the sheet draws it; a tap opens the poll sheet. */
@Composable
fun RenderPollBlock(scope: ContentScope, block: ContentBlock.PollBlock, modifier: Modifier = Modifier) {
    val state = remember(block) {
        PollUiState(block, PollStateResolver.resolvePollState(block), block.options?.firstOrNull { it.selected })
    }
    val open = { BridgeEvents.dispatchEvent(OpenPollEvent(block, block.clientId)) }
    PollBlock(modifier, state, onDismiss = open, onSelect = { open() })
}

/** A gallery as a row of cards. */
@Composable
fun GalleryBlock(
    scope: ContentScope,
    block: ContentBlock.GalleryBlock,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
    style: GalleryCarouselStyle = LocalNeutralColors.current.galleryCarouselStyle,
) {
    Column(modifier) {
        block.title?.let { Text(it, Modifier.padding(padding), style = style.titleTextStyle) }
        LazyRow(contentPadding = padding, horizontalArrangement = Arrangement.spacedBy(style.itemSpacing)) {
            items(block.images) { GalleryBlock(it, block, style.itemStyle) }
        }
    }
}

/** One card of a gallery row; a tap opens the gallery at this image. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalleryBlock(image: ContentBlock.ImageBlock, gallery: ContentBlock.GalleryBlock, style: GalleryCarouselItemStyle) {
    Card(onClick = { onGalleryImageClick(gallery, image) }) {
        ImageBlockComposable(image, style)
    }
}

fun onGalleryImageClick(gallery: ContentBlock.GalleryBlock, image: ContentBlock.ImageBlock) {
    BridgeEvents.dispatchEvent(ViewGalleryEvent(gallery, image))
}

/** A collection's heading: the top level larger than the levels below it. */
@Composable
fun CollectionHeaderBlock(scope: ContentScope, block: ContentBlock.CollectionHeaderBlock, modifier: Modifier = Modifier) {
    Text(
        block.title.orEmpty(),
        modifier,
        style = if (block.depth == 0) MaterialTheme.typography.h5 else MaterialTheme.typography.h6,
    )
}

/** A block inside a collection, drawn by the content renderer. */
@Composable
fun CollectionBlock(scope: ContentScope, block: ContentBlock.CollectionContentBlock, modifier: Modifier = Modifier) {
    RenderContentBlock(LocalContentRenderer.current, block.content, modifier)
}

/** A live-blog card. */
@Composable
fun SelriTiaBlock(scope: ContentScope, block: ContentBlock.SelriTiaBlock, modifier: Modifier = Modifier) {
    Box(modifier) { SelriTiaComposable(block) }
}

/** An image loaded from a URL (or any model Coil takes), drawn as the parameters say. */
@Composable
fun ImageLoader(modifier: Modifier = Modifier, model: Any?, crossfade: Boolean, parameters: ImageParameters) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(model).crossfade(crossfade).build(),
        contentDescription = parameters.contentDescription,
        modifier = modifier,
        alignment = parameters.alignment,
        contentScale = parameters.contentScale,
        alpha = parameters.alpha,
        colorFilter = parameters.colorFilter,
    )
}

/** The block's sponsors in the given text style; a tap opens the sponsor's link. */
@Composable
fun SponsorRow(modifier: Modifier = Modifier, sponsors: List<Sponsor>, textStyle: TextStyle) {
    ProvideTextStyle(textStyle) {
        SponsorBanners(modifier, sponsors) { app.ui.sponsor.SwitchLambda(it, 1)() }
    }
}

/** The label of a form block's button, in the form theme's button font and colour. */
fun FormBlockContent(block: ContentBlock.FormBlock, context: Context): @Composable RowScope.() -> Unit = {
    Text(
        text = context.getString(R.string.bridge_ui_compose_form_block_button),
        style = bridgeTextStyle(block.theme?.buttonFont, block.theme?.buttonFontColor?.parseColor() ?: Color.White),
    )
}

/** The block's sponsors with their text in the given colour. */
@Composable
fun SponsorLogos(modifier: Modifier = Modifier, sponsors: List<Sponsor>, color: Color) {
    SponsorRow(modifier, sponsors, TextStyle(color = color))
}
