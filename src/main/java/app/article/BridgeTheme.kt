/*
 * Builds one fixed set of poll colors and text styles and hands them to AppTheme for any
 * composable content. Some colors come from the app's themeColors, and every style uses the Barlow
 * font family. Both sets are built once, when the object is first used. renderContent is the entry
 * point, and both ArticleFragment and BridgePollBottomSheet call it.
 */
package app.article

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.BarlowFontFamily
import app.theme.themeColors
import poll.createStyles
import poll.AppTheme
import poll.PollEventSource
import poll.PollTypography
import poll.ThemeColors

object BridgeTheme {

    val colors: ThemeColors = defaultColors()

    val typography: PollTypography = defaultTypography()

// -----------------------------------------------------------------
// Internal builders
// -----------------------------------------------------------------

    private fun defaultColors(): ThemeColors {
        val colorSource = themeColors

        // Arguments are positional, so their order must match ThemeColors' parameters. The primary
        // color fills the first and sixth slots and secondary fills the fourth; white, black,
        // light grey and white fill the rest.
        return ThemeColors(
            colorSource.primary,
            Color.White,
            Color.Black,
            colorSource.secondary,
            Color(0xFFF1F1F1),
            colorSource.primary,
            Color.White
        )
    }

    private fun defaultTypography(): PollTypography {
        // Ten positional styles: regular 17sp; bold 28, 22, 20 and 17sp; regular 16, 13, 12 and
        // 11sp; and a last bold 17sp. Reordering them changes which PollTypography slot gets each
        // size.
        return PollTypography(
            TextStyle(
                fontSize = 17.sp,
                fontFamily = BarlowFontFamily
            ),

            TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BarlowFontFamily
            ),

            TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BarlowFontFamily
            ),

            TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BarlowFontFamily
            ),

            TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BarlowFontFamily
            ),

            TextStyle(
                fontSize = 16.sp,
                fontFamily = BarlowFontFamily
            ),

            TextStyle(
                fontSize = 13.sp,
                fontFamily = BarlowFontFamily
            ),

            TextStyle(
                fontSize = 12.sp,
                fontFamily = BarlowFontFamily
            ),

            TextStyle(
                fontSize = 11.sp,
                fontFamily = BarlowFontFamily
            ),

            TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BarlowFontFamily
            )
        )
    }

// -----------------------------------------------------------------
// Content host - wraps all themed content
// -----------------------------------------------------------------

    @Composable
    fun renderContent(
        content: @Composable PollEventSource.() -> Unit
    ) {
        // createStyles is passed as a lambda, so AppTheme decides when the styles are built. The
        // content keeps PollEventSource as its receiver.
        AppTheme(
            colors,
            typography,
            { createStyles() },
            content
        )
    }
}
