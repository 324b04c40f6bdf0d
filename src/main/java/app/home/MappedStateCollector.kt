package app.home

import kotlinx.coroutines.flow.FlowCollector
import resource.ArticleState
import kotlin.coroutines.Continuation

/**
 * Flow body of the home load: emits the loaded value as SUCCESS. A failure of the load propagates
 * and nothing is emitted.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MappedStateCollector(
    load: suspend () -> Any?,
    continuation: Continuation<*>?,
): suspend FlowCollector<ArticleState<Any?>>.() -> Unit = {
    emit(ArticleState.success(load()))
}
