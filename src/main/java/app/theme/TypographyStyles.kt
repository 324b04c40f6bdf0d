/*
 * ProvideTypography keeps one instance and writes every style into it on each pass.
 */
package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle

/**
 * Eleven text styles, each held in its own MutableState, so one style can be swapped without
 * replacing the object.
 */
class TypographyStyles(
    headline: TextStyle,
    title: TextStyle,
    subtitle: TextStyle,
    body: TextStyle,
    bodySmall: TextStyle,
    label: TextStyle,
    caption: TextStyle,
    button: TextStyle,
    overline: TextStyle,
    subhead: TextStyle,
    footnote: TextStyle,
) {
    /**
     * Each constructor argument seeds its state. Setting an equal TextStyle leaves readers alone,
     * because mutableStateOf compares values structurally by default.
     */
    var headline by mutableStateOf(headline)
    var title by mutableStateOf(title)
    var subtitle by mutableStateOf(subtitle)
    var body by mutableStateOf(body)
    var bodySmall by mutableStateOf(bodySmall)
    var label by mutableStateOf(label)
    var caption by mutableStateOf(caption)
    var button by mutableStateOf(button)
    var overline by mutableStateOf(overline)
    var subhead by mutableStateOf(subhead)
    var footnote by mutableStateOf(footnote)
}
