/*
 * A stateless Option that is shared through INSTANCE.
 */
package app.defaults;

public final class AlternateOption implements Option {
    public static final AlternateOption INSTANCE = new AlternateOption();
}
