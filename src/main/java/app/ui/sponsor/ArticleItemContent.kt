/*
 * Packs the arguments for either ArticleStateCard or ArticleBanner into a function object that a
 * caller can run later with a RenderContext. Each constructor fixes the variant tag, and invoke
 * uses that tag to cast the shared untyped fields back to their types.
 */
package app.ui.sponsor

import app.ui.state.TextStyle
import article.ArticleState
import card.ArticleStateCard
import com.cysanix.bridge.core.domain.models.Article
import poll.PollEventSource
import runtime.RenderContext
import ui.Modifier
import ui.layout.Padding

// Re-runs one of two article renderers with the arguments captured at creation
class ArticleItemContent : (RenderContext, Int) -> Unit {
    /**
     * 0 selects ArticleStateCard and any other value selects ArticleBanner; the casts in invoke
     * hold only while this tag matches what the constructor stored.
     */
    private val variant: Int
    private val model: PollEventSource
    private val item: Any?
    private val markdown: Boolean
    private val weight: Float
    /**
     * Holds a Modifier for variant 0 and a Padding otherwise; styleArg likewise holds the content
     * lambda or the TextStyle.
     */
    private val layoutArg: Any?
    private val styleArg: Any?
    private val changed: Int
    private val defaults: Int

    constructor(
        model: PollEventSource,
        article: Article,
        markdown: Boolean,
        weight: Float,
        padding: Padding,
        textStyle: TextStyle,
        changed: Int,
        defaults: Int,
    ) {
        variant = 1
        this.model = model
        item = article
        this.markdown = markdown
        this.weight = weight
        layoutArg = padding
        styleArg = textStyle
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        model: PollEventSource,
        state: ArticleState,
        markdown: Boolean,
        modifier: Modifier,
        weight: Float,
        content: (Any?, Any?, Any?) -> Any?,
        changed: Int,
        defaults: Int,
    ) {
        variant = 0
        this.model = model
        item = state
        this.markdown = markdown
        layoutArg = modifier
        this.weight = weight
        styleArg = content
        this.changed = changed
        this.defaults = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: RenderContext, changedFlags: Int) {
        // Both branches pass changed or 1, which forces the lowest bit on, so a stored 4 is
        // forwarded as 5 and a stored 1 stays 1.
        when (variant) {
            0 -> ArticleStateCard(
                model,
                item as ArticleState,
                markdown,
                layoutArg as Modifier,
                weight,
                styleArg as (Any?, Any?, Any?) -> Any?,
                context,
                changed or 1,
                defaults
            )
            else -> ArticleBanner(
                model,
                item as Article,
                markdown,
                weight,
                layoutArg as Padding,
                styleArg as TextStyle,
                context,
                changed or 1,
                defaults
            )
        }
    }
}
