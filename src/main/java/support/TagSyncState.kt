package support

/** The tag repository's sync state; it holds nothing yet. */
class TagSyncState
