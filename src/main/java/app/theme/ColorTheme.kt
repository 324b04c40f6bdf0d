/*
 * Supplies brand colours to composition: LocalColors defaults to ElraTecTheme.colors.
 * ProvideColors keeps one remembered BrandColors, updates it from its argument and provides it to
 * its content.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

val LocalColors: ProvidableCompositionLocal<BrandColors> = staticCompositionLocalOf { ElraTecTheme.colors }

/**
 * The brand colours that other themes take their primary and secondary colours from.
 */
val themeColors: BrandColors
    get() = ElraTecTheme.colors

@Composable
fun ProvideColors(colors: BrandColors, content: @Composable () -> Unit) {
    // Built only on the first composition; later passes change the same object's state fields, so
    // readers recompose without a new instance being provided.
    val brandColors = remember {
        BrandColors(colors.primary, colors.secondary, colors.tertiary, colors.background)
    }
    brandColors.primary = colors.primary
    brandColors.secondary = colors.secondary
    brandColors.tertiary = colors.tertiary
    brandColors.background = colors.background
    CompositionLocalProvider(LocalColors provides brandColors, content = content)
}
