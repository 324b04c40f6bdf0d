/*
 * Exposes theme values held in composition locals as static properties, so both Kotlin and Java
 * composables can read them during composition.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import poll.LocalSecondaryColors
import poll.LocalTertiaryColors
import poll.PollTypography
import poll.ThemeColors

/** Reads the content theme's colours and typography provided by poll.ThemeContent. */
object RxUtils {
    /**
     * Reading either property needs an active composition; it returns whatever the local currently
     * provides.
     */
    @JvmStatic
    val colors: ThemeColors
        @Composable @ReadOnlyComposable get() = LocalSecondaryColors.current

    @JvmStatic
    val typography: PollTypography
        @Composable @ReadOnlyComposable get() = LocalTertiaryColors.current
}
