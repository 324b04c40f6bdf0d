package app.ui.profile;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlphanumericInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int i, int i2, Spanned dest, int i3, int i4) {
        CharSequence subSequence;
        Intrinsics.checkNotNullParameter(source, "source");
        boolean z = source.length() > 0;
        // Only the last character of source is tested, and the i..i2 range is not used.
        if (z && !Pattern.matches("[a-zA-Z0-9 ]*", String.valueOf(StringsKt.last(source)))) {
            String suffix = String.valueOf(StringsKt.last(source));
            Intrinsics.checkNotNullParameter(suffix, "suffix");
            // Drops that trailing character, so "ab#" becomes "ab".
            subSequence = StringsKt.endsWith(source, suffix, false) ? source.subSequence(0, source.length() - suffix.length()) : source.subSequence(0, source.length());
        } else {
            // Null tells InputFilter to keep source unchanged, as happens for empty input.
            subSequence = null;
        }
        return subSequence;
    }
}
