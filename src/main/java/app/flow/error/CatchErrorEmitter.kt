package app.flow.error

import resource.ArticleState
import resource.ResourceStatus
import kotlinx.coroutines.flow.FlowCollector

class CatchErrorEmitter(private val payload: Any?) {

    /**
     * Emits an ERROR state that carries the payload given at construction together with the thrown
     * error.
     */
    suspend fun FlowCollector<ArticleState<Any?>>.emitError(error: Throwable) {
        emit(ArticleState(ResourceStatus.ERROR, payload, error))
    }

}
