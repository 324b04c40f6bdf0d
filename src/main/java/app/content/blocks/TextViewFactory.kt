/*
 * Builds a classic Android TextView from a TextBlockStyle, giving the Compose colour, size and
 * optional font resource to the View. Its (Context) -> View shape matches a View factory.
 */
package app.content.blocks

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat

class TextViewFactory(private val style: TextBlockStyle) : (Context) -> View {

    override fun invoke(context: Context): View {
        return TextView(context).apply {
            setTextColor(style.color.toArgb())
            // The size is set in sp, so it follows the user's font scale the same way Compose sp
            // does.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
            // With no font resource the TextView keeps its default typeface.
            style.fontResource?.let { typeface = ResourcesCompat.getFont(context, it) }
        }
    }
}
