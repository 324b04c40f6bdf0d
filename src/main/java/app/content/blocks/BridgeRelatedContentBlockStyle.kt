package app.content.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.cysanix.bridge.core.domain.models.Article

/**
 * Immutable style for a related-content block (Kotlin form of the decompiled class: its item slot
 * is a composable). Every instance gets STRING_IDENTITY_11 as the title transform.
 */
data class BridgeRelatedContentBlockStyle(
    val titleTextStyle: TextStyle,
    val backgroundColor: Color,
    val itemSpacing: Dp,
    val itemStyle: BridgeRelatedContentItemStyle,
    val itemSlot: @Composable (Article, BridgeRelatedContentItemStyle) -> Unit
) {
    val titleTextTransform: (Any?) -> Any? = SwitchLambda.STRING_IDENTITY_11
}
