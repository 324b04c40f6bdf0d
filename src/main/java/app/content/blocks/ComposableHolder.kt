package app.content.blocks

import androidx.compose.runtime.Composable
import com.cysanix.bridge.core.domain.models.Article

object ComposableHolder {
    /** The related-content item slot of the default styles: one related article card. */
    val composableLambda: @Composable (Article, BridgeRelatedContentItemStyle) -> Unit =
        { article, style -> renderArticleHeader(article, style) }
}
