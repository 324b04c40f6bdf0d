package app.links;

/**
 * Placeholder that asks for the image at its original size, with a loading placeholder meanwhile.
 */
public final class OriginalSize implements UrlTarget {
    public static final OriginalSize INSTANCE = new OriginalSize();

    private OriginalSize() {
    }

    @Override
    public final String toString() {
        return "OriginalSize";
    }
}
