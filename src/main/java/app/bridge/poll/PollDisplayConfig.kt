package app.bridge.poll

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.cysanix.bridge.core.domain.models.BridgeThemeFont

/** How the poll's options are drawn: layout, colours for the selected and other options, shape, font. */
data class PollDisplayConfig(
    val vertical: Boolean,
    val isPortrait: Boolean,
    val backgroundColor: Color,
    val selectedBackgroundColor: Color,
    val borderColor: Color,
    val selectedBorderColor: Color,
    val textColor: Color,
    val selectedTextColor: Color,
    val checkBackgroundColor: Color,
    val checkBorderColor: Color,
    val itemShape: Shape,
    val font: BridgeThemeFont?,
    val showPercentages: Boolean,
)
