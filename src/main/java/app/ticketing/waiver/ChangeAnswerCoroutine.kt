/*
 * Forwards the token and new answer to the view model's data source.
 */
package app.ticketing.waiver

suspend fun changeAnswer(
    viewModel: WaiverViewModel,
    token: String,
    answer: String
) = viewModel.dataSource.changeAnswer(token, answer)
