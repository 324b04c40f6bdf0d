/*
 * Gives a Locale value equality and hashing based on its BCP 47 language tag rather than object
 * identity. Every member goes through languageTag(), which reads the wrapped PlatformLocale's
 * Locale each time.
 */
package app.locale;

import runtime.Intrinsics;

public final class LocaleIdentifier {
    public final PlatformLocale platformLocale;

    public LocaleIdentifier(PlatformLocale platformLocale) {
        this.platformLocale = platformLocale;
    }

    public final String languageTag() {
        String languageTag = platformLocale.locale.toLanguageTag();
        return languageTag;
    }

    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof LocaleIdentifier)) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // Two identifiers built from separate Locale objects for English (UK) both yield "en-GB"
        // and so compare equal.
        return Intrinsics.areEqual(languageTag(), ((LocaleIdentifier) that).languageTag());
    }

    public final int hashCode() {
        return languageTag().hashCode();
    }

    public final String toString() {
        return languageTag();
    }
}
