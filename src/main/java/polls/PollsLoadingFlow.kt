/*
 * Emits one loading state that wraps a possibly null value.
 */
package polls

import kotlinx.coroutines.flow.flow
import resource.ArticleState
import resource.ResourceStatus

internal fun <T> PollsLoadingFlow(value: T?) = flow {
    emit(ArticleState(ResourceStatus.LOADING, value, null))
}
