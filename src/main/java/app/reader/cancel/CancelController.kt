package app.reader.cancel

/** Handed to AuthSessionManager, which only requires that one is present. */
class CancelController
