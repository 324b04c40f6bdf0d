package app.home

import com.cysanix.hampshire.features.home.HomeViewModel
import home.HomeViewState
import resource.ArticleState
import resource.ResourceStatus
import kotlin.coroutines.Continuation

/**
 * Applies each state of the home load: a loaded state replaces the shown parts; loading and
 * errors keep the parts shown so far and only change the status; an error also tells the screen (snackbar).
 */
class ApplyResultState(
    private val viewModel: HomeViewModel,
    continuation: Continuation<*>?,
) : suspend (ArticleState<Any?>) -> Unit {

    override suspend fun invoke(result: ArticleState<Any?>) {
        val shown = result.data as? HomeViewState ?: viewModel.state.value
        viewModel.mutableState.value = shown.copy(status = result, error = result.error)
        if (result.status == ResourceStatus.ERROR) viewModel.events.emit(HomeViewModel.Event.ShowError)
    }
}
