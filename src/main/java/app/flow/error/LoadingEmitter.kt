/*
 * Emits a loading article state that carries the given list, which may be null, as it is when a
 * load starts.
 */
package app.flow.error

import app.bridge.BridgeArticleItem
import resource.ArticleState
import resource.ResourceStatus

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ArticleState<Any?>>.emitLoading(articles: ArrayList<BridgeArticleItem>?) {
    this.emit(
        ArticleState(
            status = ResourceStatus.LOADING,
            data = articles,
            error = null
        )
    )
}
