/*
 * Wraps a suspending load in ArticleState emissions: LOADING with the given data, then success
 * with the result, or ERROR keeping that data plus the exception.
 */
package app.clientconfig

import kotlinx.coroutines.flow.FlowCollector
import resource.ArticleState
import resource.ResourceStatus

internal suspend fun <T> FlowCollector<ArticleState<T>>.emitLoadingResult(
    data: T,
    block: suspend () -> T
) {
    emit(ArticleState(ResourceStatus.LOADING, data, null))
    try {
        val result = block()
        emit(ArticleState.success(result))
    } catch (e: Exception) {
        emit(ArticleState(ResourceStatus.ERROR, data, error = e))
    }
}
