package app.tags;

/**
 * Exposes a tag's name, value and expiry, plus the TagScope it applies to, which getType returns.
 */
public interface TagEntry {
    String getExpiry();

    String getName();

    TagScope getType();

    Object getValue();
}
