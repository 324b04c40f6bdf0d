/*
 * Copies the question list, replaces the answer of the question whose id matches, then passes the
 * state and the new list to the view model on its IO dispatcher.
 */
package app.ticketing.waiver

import kotlinx.coroutines.withContext

internal suspend fun updateQuestion(
    state: WaiverTicket,
    viewModel: WaiverViewModel,
    id: String,
    update: String
) {
    val indexToChange = (state.questions as List<PollSheetKt>).indexOfFirst { it.id == id }

    val newQuestions = (state.questions as List<PollSheetKt>).toMutableList()

    // If no id matches, indexOfFirst gives -1 and this line throws IndexOutOfBoundsException.
    newQuestions[indexToChange] = newQuestions[indexToChange].copy(answer = update)

    withContext(viewModel.dispatchers.ioDispatcher) { viewModel.updateQuestion(state, newQuestions) }
}
