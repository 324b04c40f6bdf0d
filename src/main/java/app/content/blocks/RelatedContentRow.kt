/*
 * Adds a related-content block's articles to a lazy list, one article header per article, using
 * the block style's item style.
 */
package app.content.blocks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.cysanix.bridge.core.domain.models.ContentBlock

class RelatedContentRow(
    private val block: ContentBlock.RelatedContentBlock,
    private val styles: BridgeRelatedContentBlockStyle
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope): Unit = scope.run {
        // A null related-article list adds no items.
        items(block.relatedArticles.orEmpty()) {
            renderArticleHeader(it, styles.itemStyle)
        }
    }
}
