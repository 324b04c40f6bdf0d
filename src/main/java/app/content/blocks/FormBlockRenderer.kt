/*
 * Draws a form content block as one themed column, top to bottom: an optional hero image, title,
 * description, a call-to-action button and an optional sponsor row. The block's theme sets colors,
 * fonts and corner shapes. Each missing or unparsable theme value falls back to the local
 * secondary palette, body1 typography or a rectangle. The button is enabled only while the block's
 * state is OPENED; otherwise it is dimmed and Compose does not call its click handler.
 * FormBlockClick and FormBlockContent build the click handler and the button's content from the
 * block and the Android context.
 */
package app.content.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cysanix.bridge.core.domain.models.BridgeThemeFont
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius
import com.cysanix.bridge.core.domain.models.ContentBlock
import poll.PollEventSource
import app.content.ui.ContentScope
import poll.LocalSecondaryColors
import poll.LocalTertiaryColors
import app.imageloader.ImageParameters
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.RectangleShape

/**
 * The caller's modifier is applied twice: to the outer Column and again at the front of the
 * button's modifier chain. Any size or padding passed in therefore affects both.
 */
@Composable
fun renderFormBlock(
    scope: ContentScope,
    block: ContentBlock.FormBlock,
    modifier: Modifier = Modifier,
) {
    // The context is read during composition, as composition locals require, and is only handed on
    // to FormBlockContent for the button content.
    val context = LocalContext.current

    // The theme may be null, and every lookup below uses safe calls, so a null theme gives all the
    // defaults.
    val theme = block.theme

    // Build the shared background for the whole block
    val themeBackgroundColor = theme?.backgroundColor?.let { it.parseColor() }

    // Background shape and border from theme
    val themeBackgroundRadius = theme?.backgroundRadius
    // SMALL and MEDIUM both map to 4dp corners here. A null radius or any other value falls
    // through to a rectangle. The same shape is used for the clip and for the border, so the
    // border follows the corners.
    val backgroundBackgroundShape = when (themeBackgroundRadius) {
        BridgeThemeRadius.NONE -> RectangleShape
        BridgeThemeRadius.SMALL -> RoundedCornerShape(size = 4.dp)
        BridgeThemeRadius.MEDIUM -> RoundedCornerShape(size = 4.dp)
        else -> RectangleShape
    }

    // The clip comes first, so the background painted after it stays inside the shape. When the
    // border color is absent or does not parse, the empty Modifier leaves the chain unchanged.
    Column(
        modifier = modifier
            .clip(backgroundBackgroundShape)
            .then(
                theme?.backgroundBorderColor?.parseColor()?.let { backgroundBorderColor ->
                    Modifier.border(
                        width = 1.dp,
                        color = backgroundBorderColor,
                        shape = backgroundBackgroundShape
                    )
                } ?: Modifier
            )
            .background(
                color = themeBackgroundColor ?: LocalSecondaryColors.current.accent
            )
    ) {
        // 1. Video / hero image
        val videoThumbnail = block.heroMedia?.videoThumbnail ?: block.heroMedia?.imageUrl
        // The video thumbnail takes priority over the image URL. If both are null, no image is
        // drawn, but the fixed 8dp spacer below is still added.
        videoThumbnail?.let { thumbnail ->
            ImageLoader(
                modifier = Modifier
                    .fillMaxWidth(),
                model = thumbnail,
                crossfade = true,
                parameters = ImageParameters(contentScale = ContentScale.Crop)
            )
        }

        // 2. Spacing between image and title
        Spacer(modifier = Modifier.height(8.dp))

        // 3. Title
        block.title?.let { title ->
            Spacer(modifier = Modifier.height(8.dp))
            // The font is chosen by comparing the enum's name as a string. A null font or an
            // unlisted name gets plain body1 in the resolved color.
            val themeFont = theme?.titleFont
            val fontColor =
                theme?.titleFontColor?.let { it.parseColor() }
                    ?: LocalSecondaryColors.current.surface
            // For example, a title font named LABEL gives body1 in bold with the title color, and
            // CAPTION gives the smaller caption style.
            Text(
                text = title,
                style = when (themeFont?.name) {
                    "TITLE" -> MaterialTheme.typography.h3.copy(
                        color = fontColor
                    )

                    "SUBTITLE" -> MaterialTheme.typography.h4.copy(
                        color = fontColor
                    )

                    "BODY" -> MaterialTheme.typography.body1.copy(
                        color = fontColor
                    )

                    "CAPTION" -> MaterialTheme.typography.caption.copy(
                        color = fontColor
                    )

                    "LABEL" -> MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.Bold,
                        color = fontColor
                    )

                    else -> MaterialTheme.typography.body1.copy(
                        color = fontColor
                    )
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )
            // With a title present, the gap between the image and the title is 16dp: the fixed 8dp
            // spacer plus the title's own leading 8dp.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // 4. Description
        block.description?.let { description ->
            val themeFont = theme?.captionFont
            val fontColor =
                theme?.captionFontColor?.let { it.parseColor() }
                    ?: LocalSecondaryColors.current.surface

            // The description uses the caption font and caption color from the theme, with the
            // same name-to-style mapping as the title.
            Text(
                text = description,
                style = when (themeFont?.name) {
                    "TITLE" -> MaterialTheme.typography.h3.copy(
                        color = fontColor
                    )

                    "SUBTITLE" -> MaterialTheme.typography.h4.copy(
                        color = fontColor
                    )

                    "BODY" -> MaterialTheme.typography.body1.copy(
                        color = fontColor
                    )

                    "CAPTION" -> MaterialTheme.typography.caption.copy(
                        color = fontColor
                    )

                    "LABEL" -> MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.Bold,
                        color = fontColor
                    )

                    else -> MaterialTheme.typography.body1.copy(
                        color = fontColor
                    )
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )
            // Before the button, this trailing 8dp plus the fixed 8dp below give 16dp. Without a
            // description, only the fixed 8dp follows the title's trailing spacer.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // 5. Spacing between description and button
        Spacer(modifier = Modifier.height(8.dp))

        // 6. BUTTON (state, colors, shape, border, click behaviour)

        // State / alpha
        val formState = block.state
        // Every state other than OPENED disables the button.
        val isEnabled = formState == ContentBlock.FormBlock.State.OPENED
        // This alpha dims the whole button through its modifier; the modifier is left untouched
        // when it is exactly 1.
        val alpha = if (isEnabled) 1f else 0.38f // 38% opacity for disabled

        // Background color (button-level)
        val buttonBackgroundColor = theme?.buttonBackgroundColor?.let { it.parseColor() }

        // The same color is passed as the disabled background, so a disabled button keeps its
        // theme color and is faded only by the alpha.
        val buttonColor = buttonBackgroundColor ?: LocalSecondaryColors.current.background

        // Shape from radius
        val buttonShape = when (theme?.buttonRadius) {
            BridgeThemeRadius.NONE -> RectangleShape
            BridgeThemeRadius.SMALL -> RoundedCornerShape(size = 4.dp)
            // CircleShape on a full-width button gives fully rounded ends.
            BridgeThemeRadius.MEDIUM -> CircleShape
            else -> RectangleShape
        }

        // Button-level border, falling back to the button color when the hex can't be parsed
        val buttonBorder = theme?.buttonBorderColor?.let { hex ->
            val borderColor = (hex.parseColor() ?: buttonColor)
                .copy(if (isEnabled) 1f else 0.38f)
            // A border exists only when a border color is set. An unparsable hex uses the button
            // color instead. When disabled, the border's own alpha of 0.38 is multiplied by the
            // modifier alpha, so it shows at about 0.14 (0.38 × 0.38).
            androidx.compose.foundation.BorderStroke(1.dp, borderColor)
        }

        // Final modifier: width, padding, alpha
        val buttonModifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .then(
                if (alpha == 1f) Modifier else Modifier.alpha(alpha)
            )

        // While enabled is false, Compose does not call the FormBlockClick handler.
        Button(
            modifier = buttonModifier,
            enabled = isEnabled,
            shape = buttonShape,
            border = buttonBorder,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonColor,
                disabledBackgroundColor = buttonColor
            ),
            onClick = FormBlockClick(block),
            content = FormBlockContent(block, context)
        )

        // 7. Spacing between button and sponsors
        Spacer(modifier = Modifier.height(16.dp))

        // 8. Sponsors row
        val sponsor = block.sponsor
        // The single sponsor is wrapped in a one-element list for SponsorRow and centered
        // horizontally in the column.
        sponsor?.let {
            SponsorRow(
                modifier = Modifier
                    .padding(8.dp, 8.dp)
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                sponsors = listOf(it),
                textStyle = LocalTertiaryColors.current.body

            )
        }
    }
}
