package app.ticketing.waiver

/** What the waiver sheet shows: null until the questions and earlier answers are loaded. */
data class PollState(val questionnaire: WaiverTicket?)
