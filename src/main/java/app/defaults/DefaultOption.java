/*
 * A stateless Option that is shared through INSTANCE.
 */
package app.defaults;

public final class DefaultOption implements Option {
    public static final DefaultOption INSTANCE = new DefaultOption();
}
