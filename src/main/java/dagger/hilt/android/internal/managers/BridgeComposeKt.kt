package dagger.hilt.android.internal.managers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import java.io.File
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.bridge.image.ImageOptions
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cysanix.bridge.core.domain.models.BridgeThemeFont

/** A CMS colour ("#RRGGBB" or "#AARRGGBB"); null when it does not parse. */
fun parseColorOrNull(hex: String): Color? =
    runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrNull()

/**
 * The text style of a CMS theme font in the given colour: the font's size and, once downloaded
 * (FontStore keeps it as files/fonts/<name>), its typeface; without a font, the default style.
 */
@Composable
fun bridgeTextStyle(font: BridgeThemeFont?, color: Color): TextStyle {
    val file = font?.let { File(LocalContext.current.filesDir, "fonts/${it.name}") }
    return TextStyle(
        color = color,
        fontSize = font?.size?.sp ?: TextUnit.Unspecified,
        fontFamily = file?.takeIf { it.exists() }?.let { FontFamily(Font(it)) },
    )
}

/** The text as the style's transform writes it (upper case, title case, unchanged). */
fun applyTextTransform(text: String, transform: (String) -> Any?): String = transform(text) as String

/** An image loaded from a URL, drawn as the options say. */
@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    crossfade: Boolean,
    imageOptions: ImageOptions,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(crossfade).build(),
        contentDescription = null,
        modifier = modifier,
        alignment = imageOptions.alignment,
        contentScale = imageOptions.contentScale,
    )
}
