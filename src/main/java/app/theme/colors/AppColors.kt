/*
 * Provides SurfaceColors through a composition local whose default is a blue surface; the higher
 * color is that blue at 40% opacity.
 */
package app.theme.colors

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

object AppColors {
  val localSurfaceColors: ProvidableCompositionLocal<SurfaceColors> = compositionLocalOf { surfaceColor }

  val surfaceColor = surfaceColorOf(
    Color(0xFF4286F4)
  )

  private fun surfaceColorOf(color: Color) = SurfaceColors(
    lowerColor = color,
    higherColor = color.copy(alpha = 0.4F)
  )
}
