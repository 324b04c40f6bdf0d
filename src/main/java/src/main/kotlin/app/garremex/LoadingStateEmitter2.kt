/*
 * Emits a single LOADING state to a flow collector, with the given placeholder as data (possibly
 * null) and null in the last slot.
 */
package app.garremex

import resource.ArticleState
import resource.ResourceStatus
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateEmitter2<T : Any>(private val placeholder: T?) {
    suspend fun emit(collector: FlowCollector<ArticleState<T>>) {
        collector.emit(ArticleState(ResourceStatus.LOADING, placeholder, null))
    }
}
