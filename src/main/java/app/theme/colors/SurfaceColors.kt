package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * A surface colour in two strengths.
 */
data class SurfaceColors(
  val lowerColor: Color,
  val higherColor: Color
)
