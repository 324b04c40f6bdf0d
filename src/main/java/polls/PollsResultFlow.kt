/*
 * Runs the suspending block when collected and emits its result as success.
 */
package polls

import kotlinx.coroutines.flow.flow
import resource.ArticleState

internal fun <T> PollsResultFlow(block: suspend () -> T?) = flow {
    val result = block()
    emit(ArticleState.success(result))
}
