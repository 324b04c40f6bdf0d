package app.ticketing.waiver

import kotlinx.coroutines.withContext

suspend fun updateQuestion(
    state: Waiver,
    viewModel: WaiverViewModel,
    id: String,
    update: String
) {
    // An unknown id gives index -1, so the assignment below throws IndexOutOfBoundsException.
    val indexToChange = state.questions.indexOfFirst { it.id == id }

    val newQuestions = state.questions.toMutableList()

    newQuestions[indexToChange] = newQuestions[indexToChange].copy(answer = update)

    withContext(viewModel.dispatchers.ioDispatcher) { viewModel.updateQuestion(state, newQuestions) }
}
