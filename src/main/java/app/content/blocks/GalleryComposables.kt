/*
 * Draws a gallery block as a title, then a two-column grid of images, then an optional sponsor
 * banner. GalleryGrid splits the images into rows of two and passes each row to GalleryGridRow.
 * GalleryGridRow places each image with the style's itemSlot. GalleryGridItem draws one image as a
 * clickable card. Text, spacing and slot content all come from GalleryGridStyle, so one style
 * value sets the look of the whole grid.
 */
package app.content.blocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cysanix.bridge.core.domain.models.ContentBlock
import app.ui.sponsor.SponsorBanners
import dagger.hilt.android.internal.managers.applyTextTransform
import poll.LocalNeutralColors
import poll.PollEventSource
import app.content.ui.ContentScope

/**
 * If no gridStyle is passed, it is read from LocalNeutralColors at the call site.
 */
@Composable
fun GalleryGrid(
    scope: ContentScope,
    block: ContentBlock.GalleryBlock,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
    gridStyle: GalleryGridStyle = LocalNeutralColors.current.galleryGridStyle,
) {
    Column(modifier = modifier.padding(padding)) {
        val title = block.title
        // A null title becomes an empty string, so the title line and the 8dp spacer below it are
        // still laid out.
        Text(
            text = applyTextTransform(title ?: "", gridStyle.titleTextTransform),
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = gridStyle.titleLines,
            style = gridStyle.titleTextStyle,
        )
        Spacer(Modifier.height(8.dp))
        // Images are laid out two per row
        val rows = block.images.chunked(2)
        rows.forEachIndexed { index, row ->
            GalleryGridRow(row, block, gridStyle)
            // Spacing goes only between rows, so 3 rows get 2 spacers.
            if (index != rows.lastIndex) {
                Spacer(Modifier.height(gridStyle.itemSpacing))
            }
        }
        val sponsor = block.sponsor
        // The single sponsor is wrapped in a one-element list for SponsorBanners.
        if (sponsor != null) {
            SponsorBanners(
                Modifier.padding(8.dp).wrapContentWidth().align(Alignment.CenterHorizontally),
                listOf(sponsor),
                { app.ui.sponsor.SwitchLambda(it, 1)() },
            )
        }
    }
}

@Composable
fun GalleryGridRow(
    images: List<ContentBlock.ImageBlock>,
    gallery: ContentBlock.GalleryBlock,
    gridStyle: GalleryGridStyle,
) {
    // first() throws on an empty list; rows from chunked(2) always hold one or two images.
    val first = images.first()
    val second = images.getOrNull(1)
    Row {
        gridStyle.itemSlot(Modifier.weight(1f), first, gallery, gridStyle.itemStyle)
        // This spacer is added even with no second image, so a lone image keeps the same width and
        // position as in full rows.
        Spacer(Modifier.width(gridStyle.itemSpacing))
        if (second != null) {
            gridStyle.itemSlot(Modifier.weight(1f), second, gallery, gridStyle.itemStyle)
        } else {
            // Keeps a lone image at half width
            Spacer(Modifier.weight(1f))
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalleryGridItem(
    modifier: Modifier,
    image: ContentBlock.ImageBlock,
    gallery: ContentBlock.GalleryBlock,
    style: GalleryGridItemStyle,
) {
    // The click handler gets both the gallery and the tapped image.
    Card(
        onClick = { onGalleryImageClick(gallery, image) },
        modifier = modifier,
        shape = style.cardShape,
        backgroundColor = style.cardColor,
    ) {
        GalleryImage(image, style)
    }
}
