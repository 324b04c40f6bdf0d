/*
 * Wraps a java.util.Locale, which LocaleIdentifier reads for its language tag.
 */
package app.locale;

import java.util.Locale;

public final class PlatformLocale {
    public final Locale locale;

    public PlatformLocale(Locale locale) {
        this.locale = locale;
    }
}
