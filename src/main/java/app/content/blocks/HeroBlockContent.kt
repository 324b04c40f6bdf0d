/*
 * Draws a hero block's info line: an optional formatted date, category and read-time text, with a
 * 16dp vertical divider before each item that follows an earlier one.
 */
package app.content.blocks

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.material.Divider
import app.util.formatArticleDate
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.hampshire.R

class HeroBlockContent(
    private val block: ContentBlock.HeroBlock,
    private val context: Context,
    private val styles: BridgeHeroBlockStyle
) {
    @Composable
    fun Content() {
        // The date is formatted with the context passed to the constructor and the style's date
        // format.
        block.date?.let {
            Text(
                text = formatArticleDate(it, context, styles.dateFormat),
                style = styles.infoTextStyle
            )
        }
        block.category?.let {
            // A divider is drawn only after an item that is shown, so a lone category has no
            // leading divider.
            if (block.date != null) {
                Divider(
                    modifier = Modifier.width(1.dp),
                    color = styles.dividerColor,
                    thickness = 16.dp
                )
            }
            Text(
                text = it,
                style = styles.infoTextStyle
            )
        }
        block.readMinutes?.let {
            // For example, with a null date, the category "News" and 3 minutes, there is one
            // divider, between "News" and the read time.
            if (block.date != null || block.category != null) {
                Divider(
                    modifier = Modifier.width(1.dp),
                    color = styles.dividerColor,
                    thickness = 16.dp
                )
            }
            // The minute count picks the plural form and also fills the format argument.
            Text(
                text = LocalContext.current.resources.getQuantityString(
                    R.plurals.bridge_ui_compose_read_minutes,
                    it,
                    it
                ),
                style = styles.infoTextStyle
            )
        }
    }
}
