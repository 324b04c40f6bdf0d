/*
 * Runs the fetch block and emits its list as a success state; if the block throws, nothing is
 * emitted.
 */
package app.flow.error

import app.bridge.BridgeArticleItem
import resource.ArticleState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ArticleState<Any?>>.mapState(
    block: suspend () -> List<BridgeArticleItem>,
) {
    this.emit(ArticleState.success(block.invoke()))
}
