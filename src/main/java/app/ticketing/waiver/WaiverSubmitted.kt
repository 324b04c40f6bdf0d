package app.ticketing.waiver

/** Emitted once the answers were accepted by the server. */
object WaiverSubmitted
