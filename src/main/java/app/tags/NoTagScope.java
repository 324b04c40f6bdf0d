/*
 * Stateless TagScope subclass exposed as one shared instance for callers to reuse.
 */
package app.tags;

public final class NoTagScope extends TagScope {
    public static final NoTagScope instance = new NoTagScope();
}
