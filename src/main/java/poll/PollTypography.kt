/*
 * Holds ten named text styles as Compose mutable state. A composable that reads, say, body is
 * recomposed when body is replaced, while readers of the other styles are not. The constructor
 * arguments only seed the initial values.
 */
package poll

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle

/**
 * Ten text styles, each held in its own State (Kotlin form of the decompiled class).
 */
class PollTypography(
    title: TextStyle,
    subtitle: TextStyle,
    caption: TextStyle,
    button: TextStyle,
    headline: TextStyle,
    body: TextStyle,
    label: TextStyle,
    overline: TextStyle,
    footnote: TextStyle,
    caption2: TextStyle
) {
    var title by mutableStateOf(title)
    var subtitle by mutableStateOf(subtitle)
    var caption by mutableStateOf(caption)
    var button by mutableStateOf(button)
    var headline by mutableStateOf(headline)
    var body by mutableStateOf(body)
    var label by mutableStateOf(label)
    var overline by mutableStateOf(overline)
    var footnote by mutableStateOf(footnote)
    var caption2 by mutableStateOf(caption2)
}
