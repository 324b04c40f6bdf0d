/*
 * Handles one-off view-model events for the article list fragment, with the branch chosen by the
 * kind given at construction. Kind 0 shows a load-more error snackbar only when the event equals
 * IdleState.INSTANCE. Any other kind treats the event as an article and posts a screen event to
 * open it.
 */
package app.flow.error

import app.ui3.UiUtils
import app.events3.EventConstants
import app.events3.SingleArticleScreenEvent
import app.bridge.BridgeArticleItem
import com.cysanix.hampshire.R

internal class ArticleEventHandler(
    private val fragment: BridgeArticlesFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                if ((event as ArticlesEvent) == IdleState.INSTANCE) {
                    val message: String =
                        this.fragment.getString(R.string.generic_load_more_error) as String
                    UiUtils.showSnackbar(this.fragment, message, this.fragment.binding.dividerView)
                }
            }
            else -> {
                val articleId: String? = (event as BridgeArticleItem).id
                // Articles without an id are dropped, so no screen event is posted for them.
                if (articleId != null) {
                    EventConstants.events.onNext(SingleArticleScreenEvent(articleId))
                }
            }
        }
    }
}
