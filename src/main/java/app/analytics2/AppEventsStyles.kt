package app.analytics2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.blocks.BridgeHeroBlockStyle
import app.content.blocks.ButtonBlockStyle
import app.content.blocks.SwitchLambda
import theme.RxUtils

/*
 * The merged helper's two Compose style factories (AppEventsHelper.createCardStyle and
 * createTextFieldStyle in the first commit), written in Kotlin: their theme colours are Compose
 * Color values that Java cannot read or pass.
 */

/** The button style, with padding 16 on every side. */
@Composable
fun createCardStyle(): ButtonBlockStyle {
    val horizontalPadding = 16.dp
    return ButtonBlockStyle(RectangleShape, RxUtils.colors.background, RxUtils.typography.button.merge(), SwitchLambda(9),
        PaddingValues(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding))
}

@Composable
fun createTextFieldStyle(): BridgeHeroBlockStyle {
    val titleTextStyle = RxUtils.typography.title.copy(color = RxUtils.colors.onBackground)
    val createIcon = SwitchLambda(7)
    val captionTextStyle = RxUtils.typography.caption.merge()
    val captionBackgroundColor = RxUtils.colors.background
    val infoTextStyle = RxUtils.typography.caption2.merge()
    val dividerColor = RxUtils.colors.onBackground
    val summaryTextStyle = RxUtils.typography.body.merge()
    val summaryTextTransform = SwitchLambda(8)
    // The play icon and the video duration text share one colour.
    val videoPlayIconColor = Color.White
    val videoScrimColor = videoPlayIconColor
    // The first gradient stop is the second stop's colour with alpha 0.
    val videoScrimGradient = Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0f), Color.Black))
    val videoDurationTextStyle = RxUtils.typography.caption.copy(color = videoScrimColor)
    val authorTitleTextStyle = RxUtils.typography.subtitle.copy(color = RxUtils.colors.onBackground)
    // Handle and highlight styles differ only in the 12 sp font size.
    val authorHandleTextStyle = RxUtils.typography.label.copy(color = RxUtils.colors.onBackground.copy(alpha = 0.6f))
    val authorHandleHighlightStyle = RxUtils.typography.label.copy(color = RxUtils.colors.onBackground.copy(alpha = 0.6f), fontSize = 12.sp)
    // "dd MMM yyyy" prints a two-digit day, abbreviated month name and four-digit year.
    return BridgeHeroBlockStyle(titleTextStyle, createIcon, captionTextStyle, captionBackgroundColor, infoTextStyle, dividerColor, summaryTextStyle, summaryTextTransform, "dd MMM yyyy", videoPlayIconColor, videoScrimGradient, videoDurationTextStyle, authorTitleTextStyle, authorHandleTextStyle, authorHandleHighlightStyle)
}
