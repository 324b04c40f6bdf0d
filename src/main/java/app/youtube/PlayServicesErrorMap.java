/*
 * Maps InitializationResult constants to case numbers 1 to 3 for a switch; any constant not set
 * here keeps the value 0.
 */
package app.youtube;

/** Ordinal lookup table for switches over {@link InitializationResult}. */
public abstract class PlayServicesErrorMap {
    public static final int[] $SwitchMap$youtube$InitializationResult = new int[InitializationResult.values().length];

    static {
        // If a constant is missing from the enum at run time, NoSuchFieldError is caught, so that
        // entry stays 0 and the table is still built.
        try {
            $SwitchMap$youtube$InitializationResult[InitializationResult.SERVICE_MISSING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$youtube$InitializationResult[InitializationResult.SERVICE_DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$youtube$InitializationResult[InitializationResult.SERVICE_VERSION_UPDATE_REQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
