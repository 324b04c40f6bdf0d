package poll

/** The scope of a poll sheet's and an article's content; DefaultPollEventSource is the shared one. */
interface PollEventSource
