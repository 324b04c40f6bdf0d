/*
 * Stateless image source with no fields, shared through its static INSTANCE.
 */
package app.di;

public final class EmptyImageSource extends ImageSource {
    public static final EmptyImageSource INSTANCE = new EmptyImageSource();
}
