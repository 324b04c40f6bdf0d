package app.ticketing.waiver

import ticket.QuestionAnswer

/** One waiver question as the sheet shows it: id is its 0-based index as text, step its 1-based number. */
data class PollSheetKt(
    @JvmField val id: String,
    @JvmField val step: Int,
    override val question: String,
    override val answer: String?,
) : QuestionAnswer
