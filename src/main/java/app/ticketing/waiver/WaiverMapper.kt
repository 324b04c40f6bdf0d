package app.ticketing.waiver

import app.ui3.CoroutineDispatchers
import kotlinx.coroutines.withContext
import ticket.QuestionAnswer
import ticket.Questionnaire

class WaiverMapper(val dispatcherProvider: CoroutineDispatchers) {

    /** The waiver's questions for this ticket, each with the answer already given to it, if any. */
    suspend fun mapWaiverAnswers(
        ticketId: String,
        productId: String,
        waivers: List<QuestionAnswer>,
        questionnaire: Questionnaire?,
    ): WaiverTicket = withContext(dispatcherProvider.defaultDispatcher) {
        MapWaiverAnswersContinuation(ticketId, productId, waivers, questionnaire, null).invokeSuspend(Unit) as WaiverTicket
    }
}
