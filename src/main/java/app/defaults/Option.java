package app.defaults;

/**
 * What the splash screen emits once the session check is done: DefaultOption (main) or
 * AlternateOption (first run).
 */
public interface Option {
}
