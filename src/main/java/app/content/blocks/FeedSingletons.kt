/*
 * Holds two composable lambdas: one wraps ArticleStyleLambda.variantWide, and the other is a feed
 * item slot that draws one ArticleCard.
 */
package app.content.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.refresh.ArticleStyleLambda
import com.cysanix.bridge.core.domain.models.Article

@Suppress("unused")
object FeedSingletons {
    /**
     * Wraps ArticleStyleLambda.variantWide in a composable lambda instance with a fixed key and
     * tracking off.
     */
    val `lambda-1` = composableLambdaInstance(
        key = -1974150925,
        tracked = false,
        block = ArticleStyleLambda.variantWide
    )

    /** The feed item slot of the default styles: one article card. */
    val articleListContent: @Composable (Article, FeedBlockItemStyle) -> Unit = { article, style -> ArticleCard(article, style) }
}
