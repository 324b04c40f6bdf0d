package app.article

import kotlinx.coroutines.flow.FlowCollector
import resource.ArticleState

/**
 * Emits a success state holding the result of the lambda.
 */
object ArticleFlowCollector {

    suspend fun FlowCollector<ArticleState<Any?>>.collectArticle(
        lambda: suspend () -> Any?
    ) {
        // If the lambda throws, no success state is emitted.
        val data = lambda()
        emit(ArticleState.success(data))
    }
}
