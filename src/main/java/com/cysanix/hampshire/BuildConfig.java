package com.cysanix.hampshire;

/**
 * The build's constants (the Android build would generate this class).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cysanix.hampshire";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
