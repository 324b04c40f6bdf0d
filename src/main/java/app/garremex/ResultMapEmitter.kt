/*
 * Calls the suspending source on each invocation and emits its result as a success ArticleState.
 */
package app.garremex

import kotlinx.coroutines.flow.FlowCollector
import resource.ArticleState

internal class ResultMapEmitter<T>(
    private val source: suspend () -> T,
) {

    suspend operator fun invoke(collector: FlowCollector<ArticleState<T>>) {
        collector.emit(ArticleState.success(source()))
    }
}
