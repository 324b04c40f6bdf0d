package app.content.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.cysanix.bridge.core.domain.models.Article

/**
 * Immutable style for a feed block (Kotlin form of the decompiled class: its item slot is a
 * composable, which a Java field cannot type). Every instance gets STRING_IDENTITY_3 as the title
 * transform.
 */
data class BridgeFeedBlockStyle(
    val titleTextStyle: TextStyle,
    val backgroundColor: Color,
    val itemSpacing: Dp,
    val itemStyle: FeedBlockItemStyle,
    val itemSlot: @Composable (Article, FeedBlockItemStyle) -> Unit
) {
    val titleTextTransform: (Any?) -> Any? = SwitchLambda.STRING_IDENTITY_3
}
