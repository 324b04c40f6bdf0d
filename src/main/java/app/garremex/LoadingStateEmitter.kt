/*
 * Emits one LOADING ArticleState carrying the payload, with a null third argument, into the
 * collector.
 */
package app.garremex

import kotlinx.coroutines.flow.FlowCollector
import resource.ArticleState
import resource.ResourceStatus

internal class LoadingStateEmitter<T>(private val payload: T) {
    suspend operator fun invoke(collector: FlowCollector<ArticleState<T>>) {
        collector.emit(ArticleState(ResourceStatus.LOADING, payload, null))
    }
}
