package poll

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Each colour is kept in its own State (Kotlin form of the decompiled class, whose packed-long
 * colours Kotlin callers could not pass or read).
 */
class ThemeColors(
    background: Color,
    onBackground: Color,
    surface: Color,
    accent: Color,
    border: Color,
    text: Color,
    error: Color
) {
    var background by mutableStateOf(background)
    var onBackground by mutableStateOf(onBackground)
    var surface by mutableStateOf(surface)
    var accent by mutableStateOf(accent)
    var border by mutableStateOf(border)
    var text by mutableStateOf(text)
    var error by mutableStateOf(error)
}
