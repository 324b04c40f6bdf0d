package app.article

import kotlinx.coroutines.flow.FlowCollector
import resource.ArticleState
import resource.ResourceStatus

/**
 * Emits a loading state carrying the given data.
 */
object LoadingEmitter {

    suspend fun FlowCollector<ArticleState<Any?>>.emitLoading(
        article: Any?
    ) {
        // The given article, possibly null, is carried with the LOADING status.
        emit(ArticleState(ResourceStatus.LOADING, article, null))
    }
}
