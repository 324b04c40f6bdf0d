/*
 * Defines the Barlow font family and the typography composition local, whose default is
 * ElraTecTheme.typography. ProvideTypography makes a TypographyStyles available to the composable
 * content it wraps.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.cysanix.hampshire.R

/**
 * Barlow in three weights, built once when the class loads.
 */
// The regular, medium and bold resources are registered as Normal, Medium and Bold.
val BarlowFontFamily: FontFamily = FontFamily(
    Font(R.font.barlow_regular, FontWeight.Normal),
    Font(R.font.barlow_medium, FontWeight.Medium),
    Font(R.font.barlow_bold, FontWeight.Bold)
)

/**
 * A static local: a newly provided value recomposes the whole providing scope rather than only the
 * places that read it.
 */
val LocalTypography: ProvidableCompositionLocal<TypographyStyles> = staticCompositionLocalOf { ElraTecTheme.typography }

@Composable
fun ProvideTypography(typography: TypographyStyles, content: @Composable () -> Unit) {
    // remember keeps the instance from the first composition. Each later pass copies all eleven
    // styles of the current argument into it, one by one.
    val typographyStyles = remember { typography }
    typographyStyles.headline = typography.headline
    typographyStyles.title = typography.title
    typographyStyles.subtitle = typography.subtitle
    typographyStyles.body = typography.body
    typographyStyles.bodySmall = typography.bodySmall
    typographyStyles.label = typography.label
    typographyStyles.caption = typography.caption
    typographyStyles.button = typography.button
    typographyStyles.overline = typography.overline
    typographyStyles.subhead = typography.subhead
    typographyStyles.footnote = typography.footnote
    // The value provided here is the typography argument that was passed in.
    CompositionLocalProvider(LocalTypography provides typography, content = content)
}
