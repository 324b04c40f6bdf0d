/*
 * Renders two kinds of content block with Compose: a full-screen image gallery and a single image
 * with an optional title. GalleryBlockContent creates one pager state and shares it between the
 * image pager and the indicator row, so the row's page text follows both swipes and arrow taps.
 * The arrow callbacks launch page jumps on a coroutine scope tied to the composition.
 * ImageBlockContent shows a clickable card that hands the block's links to LinkHandler and then
 * logs the click. The preview image's shape comes from the current orientation, so a rotation
 * recomposes it with the other shape.
 */
package app.gallery.preview

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.links.LinkHandler
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.hampshire.R
import kotlinx.coroutines.launch

/**
 * Holds no paging state of its own: the caller passes a zero-based index and the count, and moving
 * between pages happens only through the two callbacks.
 */
@Composable
fun GalleryIndicatorRow(
    modifier: Modifier = Modifier,
    index: Int,
    count: Int,
    textStyle: TextStyle,
    color: Color,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
) {
    // Shown one-based: with index 0 and count 5, the format string receives 1 and 5.
    val info = stringResource(R.string.bridge_ui_compose_gallery_preview_indicator, index + 1, count)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both arrow buttons get the same fixed 48.dp box, so the text sits centred between two
        // equal widths.
        IconButton(
            onPrevious,
            modifier = Modifier.size(48.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icon_arrow_left),
                contentDescription = null,
                tint = color
            )
        }
        Text(text = info, style = textStyle)
        IconButton(
            onNext,
            modifier = Modifier.size(48.dp)
        ) {
            // The right arrow reuses the left-arrow drawable turned 180 degrees.
            Icon(
                modifier = Modifier.rotate(180f),
                painter = painterResource(id = R.drawable.icon_arrow_left),
                contentDescription = null,
                tint = color
            )
        }
    }
}

/**
 * Pages start at initialPage, and onClick is wired only to the close button.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GalleryBlockContent(
    block: ContentBlock.GalleryBlock,
    style: BlockStyle,
    initialPage: Int,
    onClick: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // The count lambda reads block.images.size, so the page count follows the block's image list.
    // Because the state is remembered, initialPage applies only when the state is first created.
    val pagerState = rememberPagerState(initialPage = initialPage) { block.images.size }

    // The background comes before systemBarsPadding, so the colour fills the whole screen while
    // the close button, pager and row are inset from the system bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(style.background)
            .systemBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        // Emitted before the pager, so it is lifted above it
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(horizontal = 16.dp)
                .zIndex(1f)
                .clip(CircleShape)
                .background(style.closeButtonBackground)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = style.color
            )
        }

        Column {
            // No overscroll effect on the pager
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                GalleryPreviewPager(block, pagerState, style)
            }

            // currentPage and pageCount are read from the shared state, so this row recomposes
            // whenever the pager settles on a new page.
            GalleryIndicatorRow(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                index = pagerState.currentPage,
                count = pagerState.pageCount,
                textStyle = style.textStyle,
                color = style.color,
                onPrevious = {
                    scope.launch {
                        // scrollToPage jumps straight to the page with no animation; on the first
                        // page this asks for page -1, which the pager holds at page 0.
                        pagerState.scrollToPage(pagerState.currentPage - 1)
                    }
                },
                onNext = {
                    scope.launch {
                        // Past the last page, the pager holds the request at the last page in the
                        // same way.
                        pagerState.scrollToPage(pagerState.currentPage + 1)
                    }
                }
            )
        }
    }
}

/**
 * The title, if present, is stacked above a clickable card that holds the preview image.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ImageBlockContent(
    modifier: Modifier = Modifier,
    block: ContentBlock.ImageBlock,
    style: BlockStyle
) {
    val configuration = LocalConfiguration.current
    // Keyed on block, so this is worked out again only when a different block is passed; it is
    // true if either link is non-null.
    val hasLink = remember(block) { block.link != null || block.deepLink != null }

    // This orientation-dependent shape goes to GalleryPreviewImage, while the Card itself uses
    // style.imageShape.
    val shape =
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            GalleryLandscapeShape
        } else {
            GalleryPortraitShape
        }

    Column(modifier = modifier) {
        if (block.title != null) {
            val text = block.title
            Text(
                text = formatTitle(text ?: "", style.titleFormat),
                style = style.titleStyle
            )
            // An empty 8.dp-high box used as a gap; it exists only when a title is shown.
            Box(modifier = Modifier.height(8.dp))
        }
        // onClick is set whatever hasLink is: LinkHandler runs first with both links as they are,
        // then the click is logged.
        Card(
            onClick = {
                LinkHandler.onLinkClick(block.link, block.deepLink)
                block.apply {
                    // The logged URL is the link, falling back to the deep link when the link is
                    // null; the label is the image's title.
                    simpleLogger.log(
                        EventAction.CLICK,
                        EventType.LINK,
                        title,
                        link ?: deepLink
                    )
                }
            },
            shape = style.imageShape,
            backgroundColor = style.imageBackground
        ) {
            // hasLink and the configuration are passed so the image can reflect whether the card
            // leads anywhere and the current screen setup.
            GalleryPreviewImage(
                data = block.imageUrl,
                configuration = configuration,
                hasLink = hasLink,
                shape = shape,
                style = style,
            )
        }
    }
}
