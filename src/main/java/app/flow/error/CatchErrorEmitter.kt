package app.flow.error

import resource.ArticleState
import resource.ResourceStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * catch action of the article list, article and home loads (kind 0, 1, 2; every kind does the
 * same): emits an ERROR state that carries the payload given here together with the thrown error.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CatchErrorEmitter(
    payload: Any?,
    continuation: Continuation<*>?,
    kind: Int,
): suspend FlowCollector<ArticleState<Any?>>.(Throwable) -> Unit = { error ->
    emit(ArticleState(ResourceStatus.ERROR, payload, error))
}
