/*
 * Routes a four-argument call to one of two article composables, chosen by the integer given at
 * construction. Three shared instances cover _v values 0, 1 and 2. invoke casts each untyped
 * argument, trims the changed flags and passes the article, its style and the composer to the
 * chosen composable.
 */
package app.ui.refresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.content.blocks.ArticleCard
import app.content.blocks.BridgeRelatedContentItemStyle
import app.content.blocks.FeedBlockItemStyle
import app.content.blocks.renderArticleHeader
import com.cysanix.bridge.core.domain.models.Article
import kotlin.jvm.internal.Lambda

/**
 * One class backs three lambdas chosen by _v. 0 shows the refresh indicator (in
 * ArticleStyleLambdaLibraryCopies), 1 a feed article, and any other value a related-content article.
 * The composer and changed bits come as arguments, so the composables are called through their
 * compiled (Function4) form.
 */
class ArticleStyleLambda(val _v: Int) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Only a _v of 1 reaches ArticleCard; 0, 2 and every other value take the else branch and
     * render through renderArticleHeader.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (_v) {
            1 -> {
                val article = first as Article
                val style = second as FeedBlockItemStyle
                val composer = third as Composer
                // Only bits 4 to 6 of the caller's flags survive and bit 3 is forced on, so a
                // changed value of 0x7F is passed on as 0x78.
                val changed = (fourth as Number).toInt()
                (feedArticle as Function4<Article, FeedBlockItemStyle, Composer, Int, Unit>)(article, style, composer, (changed and 0x70) or 8)
            }
            else -> {
                val article = first as Article
                val style = second as BridgeRelatedContentItemStyle
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                (relatedArticle as Function4<Article, BridgeRelatedContentItemStyle, Composer, Int, Unit>)(
                    article,
                    style,
                    composer,
                    (changed and 0x70) or 8
                )
            }
        }
    }

    companion object {
        private val feedArticle: @Composable (Article, FeedBlockItemStyle) -> Unit = { article, style -> ArticleCard(article, style) }

        private val relatedArticle: @Composable (Article, BridgeRelatedContentItemStyle) -> Unit = { article, style -> renderArticleHeader(article, style) }

        /**
         * A _v of 0 falls to the else branch, so this instance renders related-content articles.
         */
        @JvmField
        val variantDefault: ArticleStyleLambda = ArticleStyleLambda(0)

        /**
         * The only instance that takes the ArticleCard path.
         */
        @JvmField
        val variantCompact: ArticleStyleLambda = ArticleStyleLambda(1)

        @JvmField
        val variantWide: ArticleStyleLambda = ArticleStyleLambda(2)
    }
}
