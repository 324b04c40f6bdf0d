package app.ui.profile;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class AlphanumericInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int i, int i2, Spanned dest, int i3, int i4) {
        CharSequence subSequence;
        Intrinsics.checkNotNullParameter(source, "source");
        boolean z = source.length() > 0;
        // The whole i..i2 range of source is tested.
        if (z && !Pattern.matches("[a-zA-Z0-9 ]*", source.subSequence(i, i2))) {
            // Drops every character outside the allowed set, so "a#b" becomes "ab".
            subSequence = source.subSequence(i, i2).toString().replaceAll("[^a-zA-Z0-9 ]", "");
        } else {
            // Null tells InputFilter to keep source unchanged, as happens for empty input.
            subSequence = null;
        }
        return subSequence;
    }
}
