/*
 * Holds four brand colours, each in Compose snapshot state, so composables that read a colour
 * recompose when it is set.
 */
package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class BrandColors(primary: Color, secondary: Color, tertiary: Color, background: Color) {
    var primary by mutableStateOf(primary)
    var secondary by mutableStateOf(secondary)
    var tertiary by mutableStateOf(tertiary)
    var background by mutableStateOf(background)
}
