/*
 * Renders an article's hero block as a Compose column: the media image with an optional video
 * overlay, caption, title, block content, sponsors, author details and summary. HeroBlockItem
 * builds the layout and calls AuthorItem when the block has an author, and AuthorItem calls
 * SocialHandleItem for each social handle. Taps on the media or on a handle link are sent out as
 * events through BridgeEvents.dispatchEvent. Styles default to the hero block style from
 * AppTheme.StylesProvider, and HeroBlockItem passes the same styles down to its children.
 */
package app.content.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.cysanix.bridge.core.domain.models.Author
import com.cysanix.bridge.core.domain.models.AuthorSocialHandle
import com.cysanix.bridge.core.domain.models.BridgeAuthorHandle
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.hampshire.R
import events.VideoEventFactory
import poll.AppTheme
import app.imageloader.ImageParameters
import app.util.formatVideoDuration
import dagger.hilt.android.internal.managers.applyTextTransform
import events.WebLinkEvent
import poll.BridgeEvents
import poll.PollEventSource
import app.content.ui.ContentScope

@Composable
fun AuthorItem(
    modifier: Modifier = Modifier,
    author: Author,
    styles: BridgeHeroBlockStyle = AppTheme.StylesProvider.current.heroBlockStyle
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar is drawn only when imageUrl is non-null and non-empty. The 8dp spacer
            // sits inside the same let, so the name starts flush left when there is no image.
            author.imageUrl
                ?.takeIf { it.isNotEmpty() }
                ?.let { imageUrl ->
                    ImageLoader(
                        modifier = Modifier.size(32.dp).clip(CircleShape),
                        model = imageUrl,
                        crossfade = true,
                        parameters = ImageParameters(contentScale = ContentScale.Crop)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            Column(
                modifier = Modifier
            ) {
                Text(
                    text = author.name.orEmpty(),
                    style = styles.authorNameTextStyle
                )
                // The title line and its 4dp gap appear only when the title has non-blank text, so
                // a blank title leaves no empty space under the name.
                if (!author.title.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = author.title.orEmpty(),
                        style = styles.authorTitleTextStyle
                    )
                }
            }
        }
        // Without handles a 16dp spacer is used instead of the flow row. Together with the 8dp
        // spacer that always follows, that leaves 24dp below the name row.
        if (author.socialHandles.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                mainAxisSpacing = 8.dp,
                crossAxisSpacing = 0.dp
            ) {
                // Handles are laid out in their list order and wrap onto new lines, with 8dp
                // between items on a line and no extra gap between lines.
                author.socialHandles.forEach { socialHandle ->
                    SocialHandleItem(handle = socialHandle, textStyle = styles.authorSocialHandleTextStyle)
                }
            }
        } else {
            Spacer(modifier = Modifier.height(16.dp))
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun HeroBlockItem(
    scope: ContentScope,
    block: ContentBlock.HeroBlock,
    modifier: Modifier = Modifier,
    spacing: PaddingValues = PaddingValues(horizontal = 0.dp),
    styles: BridgeHeroBlockStyle = AppTheme.StylesProvider.current.heroBlockStyle
) {
    val context = LocalContext.current
    val isSpecialBlock = block.isSpecialBlock()
    // The duration is keyed on the block, so formatting runs again only when a different block is
    // passed in.
    val videoDuration = remember(block) { formatVideoDuration(block.videoDurationMs) }
    // A null result leaves the media area without a click handler.
    val videoEvent = VideoEventFactory.fromHeroBlock(block)
    // The media area is only clickable when the block has a video event
    val mediaModifier = if (videoEvent != null) {
        // Keying the lambda on the event keeps the same click handler across recompositions, as
        // long as the event stays equal.
        val onClick = remember(videoEvent) { { BridgeEvents.dispatchEvent(videoEvent) } }
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier
    }
    Column(
        modifier = modifier
    ) {
        Box(
            modifier = mediaModifier,
            contentAlignment = Alignment.TopEnd
        ) {
            // The image source falls back from videoThumbnail to thumbnailUrl to imageUrl,
            // skipping only nulls. For example, if videoThumbnail is null and thumbnailUrl is set,
            // the thumbnail is used even when imageUrl is also present.
            ImageLoader(
                modifier = Modifier.fillMaxWidth(),
                model = block.videoThumbnail
                    ?: block.thumbnailUrl
                    ?: block.imageUrl,
                crossfade = true,
                parameters = ImageParameters(contentScale = ContentScale.FillWidth)
            )
            // These children are declared after the image, so they draw on top of it. The 120dp
            // gradient at the bottom sits behind the play icon and the duration text.
            if (isSpecialBlock) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(120.dp)
                        .background(styles.videoScrimGradient)
                )
                Icon(
                    painter = painterResource(R.drawable.bridge_ui_compose_ic_play),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomStart).padding(16.dp).size(48.dp),
                    tint = styles.videoPlayIconColor
                )
                // A null duration shows an empty text, but the element is still placed in the
                // bottom-right corner.
                Text(
                    text = videoDuration ?: "",
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                    style = styles.videoDurationTextStyle
                )
            }
        }
        if (!block.caption.isNullOrBlank()) {
            Box(
                modifier = Modifier.fillMaxWidth().background(styles.captionBackgroundColor),
                contentAlignment = Alignment.TopEnd
            ) {
                Text(
                    text = block.caption.orEmpty(),
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The spacing padding applies only to this text column. The media and caption above it
        // still span the full width given by the modifier.
        Column(
            modifier = Modifier.padding(spacing)
        ) {
            Text(
                text = applyTextTransform(block.title, styles.titleTextTransform),
                modifier = Modifier.fillMaxWidth(),
                style = styles.titleTextStyle,
            )
            Spacer(modifier = Modifier.height(8.dp))
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                mainAxisSpacing = 8.dp,
                crossAxisAlignment = FlowCrossAxisAlignment.Center
            ) {
                // Whatever HeroBlockContent emits is laid out by this FlowRow, with 8dp between
                // items and items centred on the cross axis.
                HeroBlockContent(block = block, context = context, styles = styles).Content()
            }

            // The sponsor row and the 24dp gap before it are added only when there are sponsors.
            if (block.sponsors.isNotEmpty()) {
                Spacer(modifier = Modifier.height(24.dp))
                SponsorRow(Modifier.fillMaxWidth(), block.sponsors, styles.infoTextStyle)
            }
            Spacer(modifier = Modifier.height(24.dp))

            // When an author is present, the author section is wrapped by this divider and the one
            // below it. Without an author, only the lower divider is drawn.
            block.author?.let { author ->
                Divider(modifier = Modifier.fillMaxWidth(), color = styles.dividerColor)
                Spacer(modifier = Modifier.height(16.dp))
                AuthorItem(
                    modifier = Modifier.fillMaxWidth(),
                    author = author,
                    styles = styles
                )
            }

            Divider(modifier = Modifier.fillMaxWidth(), color = styles.dividerColor)

            // The summary and its 24dp gap are shown only for non-blank text, and the non-null
            // assertion below depends on this check.
            if (!block.summary.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = applyTextTransform(block.summary!!, styles.summaryTextTransform),
                    modifier = Modifier.fillMaxWidth(),
                    style = styles.summaryTextStyle
                )
            }
        }
    }
}

@Composable
fun SocialHandleItem(
    modifier: Modifier = Modifier,
    handle: AuthorSocialHandle,
    textStyle: TextStyle
) {
    // Because the result is used as a value, this when must cover every provider. Adding a
    // BridgeAuthorHandle value requires a branch here.
    val platformLabel = when (handle.provider) {
        BridgeAuthorHandle.FACEBOOK -> stringResource(R.string.bridge_ui_compose_social_platform_facebook)
        BridgeAuthorHandle.LINKEDIN -> stringResource(R.string.bridge_ui_compose_social_platform_linkedin)
        BridgeAuthorHandle.PINTEREST -> stringResource(R.string.bridge_ui_compose_social_platform_interest)
        BridgeAuthorHandle.REDDIT -> stringResource(R.string.bridge_ui_compose_social_platform_reddit)
        BridgeAuthorHandle.TWITTER -> stringResource(R.string.bridge_ui_compose_social_platform_twitter)
        BridgeAuthorHandle.WHATSAPP -> stringResource(R.string.bridge_ui_compose_social_platform_whatsapp)
        BridgeAuthorHandle.YOUTUBE -> stringResource(R.string.bridge_ui_compose_social_platform_youtube)
        BridgeAuthorHandle.TWITCH -> stringResource(R.string.bridge_ui_compose_social_platform_twitch)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The link annotation stays open to the end of the text, so the underlined part is clickable
        val text = buildAnnotatedString {
            // With a handle, the text reads as the label, a colon and a space, then the underlined
            // handle. Only the handle carries the link, so for the label "Twitter" the annotation
            // starts at offset 9, and taps on the first 9 characters do nothing. Without a handle,
            // the whole underlined label is the link.
            if (handle.handle != null) {
                append("$platformLabel: ")
                pushStringAnnotation(tag = "URL", annotation = handle.link)
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(handle.handle!!)
                }
            } else {
                pushStringAnnotation(tag = "URL", annotation = handle.link)
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(platformLabel)
                }
            }
        }
        // The handler looks up the annotations that cover the tapped character offset and
        // dispatches the first one's link as a WebLinkEvent. No tag filter is needed because only
        // URL annotations are pushed. The trailing Unit gives the lambda the Unit return type that
        // onClick requires. Keying on the text rebuilds the handler only when the annotated string
        // changes.
        val onClick = remember(text) {
            { offset: Int ->
                text.getStringAnnotations(start = offset, end = offset)
                    .firstOrNull()
                    ?.let { BridgeEvents.dispatchEvent(WebLinkEvent(it.item)) }
                Unit
            }
        }
        // The caller's modifier is already applied to the surrounding Row, so the text itself gets
        // a plain Modifier.
        ClickableText(
            text = text,
            modifier = Modifier,
            style = textStyle,
            onClick = onClick
        )
    }
}
