/*
 * Calls the suspending source once and emits its result, including null, to the collector, wrapped
 * by ArticleState's success factory.
 */
package app.garremex

import resource.ArticleState
import kotlinx.coroutines.flow.FlowCollector

class ResultMapper<R>(private val source: suspend () -> R?) {
    suspend fun collect(collector: FlowCollector<ArticleState<R>>) {
        val mapper = ArticleState.Companion
        collector.emit(mapper.success(this.source()))
    }
}
