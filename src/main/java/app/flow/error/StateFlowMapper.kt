package app.flow.error

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ArticleState>.mapState(
    block: suspend () -> List<ArticleModel>,
) {
    // If block throws, the exception propagates and nothing is emitted.
    this.emit(ArticleState.success(block.invoke()))
}
