package membership

import androidx.lifecycle.viewModelScope
import app.tickets.EmitErrorCoroutine
import app.tickets.TicketViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Catches what a ticket pass request throws and posts it to the view model's events as an
 * ErrorEvent, on the main thread.
 */
class TicketExceptionHandler(key: CoroutineContext.Key<*>, private val viewModel: TicketViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            EmitErrorCoroutine(viewModel, exception, null).invokeSuspend(Unit)
        }
    }
}
