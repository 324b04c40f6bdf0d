/*
 * Holds the app's fixed brand colors and text styles, and wraps composable content so it can read
 * them. ThemedContent nests three providers: it passes colors to ProvideColors, typography to
 * ProvideTypography, and a remembered ripple to LocalIndication. The content lambda runs
 * innermost, so it sees all three values, and clickable elements inside it get the ripple unless
 * they set their own indication.
 */
package app.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Suppress("DefaultLocale")
object ElraTecTheme {

  /**
   * There are four brand colors: a dark blue primary, a gold secondary, and white for both
   * tertiary and background, so any text on tertiary also sits on white.
   */
  val colors = BrandColors(
    primary = Color(0xFF003F78),
    secondary = Color(0xFFBB9114),
    tertiary = Color.White,
    background = Color.White
    )

  /**
   * Every style uses Barlow; caption, button, overline and subhead keep the default weight,
   * all others are bold.
   */
  val typography = TypographyStyles(
      headline = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Bold, fontFamily = BarlowFontFamily),
      title = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = BarlowFontFamily),
      subtitle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = BarlowFontFamily),
      body = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = BarlowFontFamily),
      bodySmall = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = BarlowFontFamily),
      label = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = BarlowFontFamily),
      caption = TextStyle(fontSize = 17.sp, fontFamily = BarlowFontFamily),
      button = TextStyle(fontSize = 16.sp, fontFamily = BarlowFontFamily),
      overline = TextStyle(fontSize = 13.sp, fontFamily = BarlowFontFamily),
      subhead = TextStyle(fontSize = 12.sp, fontFamily = BarlowFontFamily),
      footnote = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Bold, fontFamily = BarlowFontFamily)
  )

  /**
   * This wrapper must enclose any composable that reads these colors, styles or indication;
   * content composed outside it does not get these values.
   */
  @Composable fun ThemedContent(content: @Composable() () -> Unit) {
      // remember keeps one ripple across recompositions, so LocalIndication is not handed a new
      // object on every recomposition.
      val indication = remember { ripple() }
      ProvideColors(colors) {
        ProvideTypography(typography) {
          CompositionLocalProvider(LocalIndication provides indication) {
            content()
          }
        }
      }
  }
}
