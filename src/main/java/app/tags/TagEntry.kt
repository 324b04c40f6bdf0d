package app.tags

/**
 * Exposes a tag's name, value and expiry, plus the TagScope it applies to, which type returns.
 */
interface TagEntry {
    val expiry: String?

    val name: String

    val type: TagScope

    val value: Any
}
