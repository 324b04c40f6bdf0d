package home

import kotlinx.coroutines.flow.FlowCollector
import resource.ArticleState
import resource.ResourceStatus
import kotlin.coroutines.Continuation

/**
 * onStart action of the home load: emits LOADING carrying the given data.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LoadingEmitter(
    data: Any?,
    continuation: Continuation<*>?,
): suspend FlowCollector<ArticleState<Any?>>.() -> Unit = {
    emit(ArticleState(ResourceStatus.LOADING, data, null))
}
