package app.gallery.preview

import android.util.Log
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Colours, text styles and shapes of the gallery preview screen.
 */
data class BlockStyle(
    val background: Color = Color.Black,
    val closeButtonBackground: Color = Color.White.copy(alpha = 0.2f),
    val color: Color = Color.White,
    val textStyle: TextStyle = TextStyle(color = Color.White, fontSize = 14.sp),
    val titleFormat: TitleFormat = TitleFormat.AS_IS,
    val titleStyle: TextStyle = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val imageShape: Shape = RoundedCornerShape(8.dp),
    val imageBackground: Color = Color.Black,
)

enum class TitleFormat { AS_IS, UPPERCASE }

fun formatTitle(text: String, format: TitleFormat): String = when (format) {
    TitleFormat.AS_IS -> text
    TitleFormat.UPPERCASE -> text.uppercase()
}

/** Landscape images fill the height edge to edge; portrait ones sit in rounded corners. */
val GalleryLandscapeShape: Shape = RectangleShape
val GalleryPortraitShape: Shape = RoundedCornerShape(8.dp)

enum class EventAction { CLICK }

enum class EventType { LINK }

/**
 * Writes the preview's user actions to the log.
 */
class SimpleLogger(private val tag: String) {
    fun log(action: EventAction, type: EventType, label: String?, url: String?) {
        Log.d(tag, "$action $type label=$label url=$url")
    }
}

val simpleLogger = SimpleLogger("GalleryPreview")
