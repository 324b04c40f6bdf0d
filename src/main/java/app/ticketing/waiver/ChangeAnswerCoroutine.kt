package app.ticketing.waiver

/**
 * A thin wrapper that stays on the caller's dispatcher with no context switch.
 */
internal suspend fun changeAnswer(
    viewModel: WaiverViewModel,
    token: String,
    answer: String
) = viewModel.waiverDataSource.changeAnswer(token, answer)
