package mapper

import com.cysanix.ticketing.data.model.ApiWaiver
import com.cysanix.ticketing.data.model.ApiWaiverQuestion
import ticket.QuestionAnswer
import ticket.Questionnaire

/** The questionnaire in the form the waiver API takes; entries that are not questions are left out. */
internal fun Questionnaire.toApiWaiver() =
    ApiWaiver(questions.filterIsInstance<QuestionAnswer>().map { ApiWaiverQuestion(it.question, it.answer) })
