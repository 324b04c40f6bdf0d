/*
 * Stateless TagScope subclass exposed as one shared instance for callers to reuse.
 */
package app.tags;

public final class AllTagScope extends TagScope {
    public static final AllTagScope instance = new AllTagScope();
}
