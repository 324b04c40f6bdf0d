/*
 * Holds the look of a quote block: styles for the quote text, its author and a title, plus a brush
 * for a keyline. All four values come from the caller. Equality, hashing and toString cover them
 * in declaration order.
 */
package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.jvm.internal.Intrinsics;

public final class QuoteBlockStyle {
    public final TextStyle quoteTextStyle;
    public final TextStyle authorTextStyle;
    public final TextStyle titleTextStyle;
    /**
     * Typed as the general Brush, but the constructor accepts only SolidColor. Every instance
     * built here therefore holds a solid-color brush.
     */
    public final Brush keylineBrush;

    /**
     * Arguments go quote style, author style, title style, brush. The three TextStyle parameters
     * share a type, so their order is not checked by the compiler.
     */
    public QuoteBlockStyle(
        TextStyle quoteTextStyle,
        TextStyle authorTextStyle,
        TextStyle titleTextStyle,
        SolidColor keylineBrush
    ) {
        this.quoteTextStyle = quoteTextStyle;
        this.authorTextStyle = authorTextStyle;
        this.titleTextStyle = titleTextStyle;
        this.keylineBrush = keylineBrush;
    }

    @Override
    
    public final boolean equals(Object other) {
        if (this == other) { return true; } if (!(other instanceof QuoteBlockStyle)) { return false; }
        var o = (QuoteBlockStyle) other;
        if (!Intrinsics.areEqual(quoteTextStyle, o.quoteTextStyle)) { return false; }
        if (!Intrinsics.areEqual(authorTextStyle, o.authorTextStyle)) { return false; }
        if (!Intrinsics.areEqual(titleTextStyle, o.titleTextStyle)) { return false; }
        if (!Intrinsics.areEqual(keylineBrush, o.keylineBrush)) { return false; }
        return true;
    }

    @Override
    
    public final int hashCode() {
        // With field hashes 3, 4, 5, 6 the fold gives 3*31+4=97, then 3012, then 93378. A null
        // style or brush throws NullPointerException.
        int hash = quoteTextStyle.hashCode();
        hash = 31 * hash + authorTextStyle.hashCode();
        hash = hash * 31 + titleTextStyle.hashCode();
        hash = hash * 31 + keylineBrush.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        // Fields print as name=value in declaration order.
        return "BridgeQuoteBlockStyle(quoteTextStyle=" + quoteTextStyle + ", authorTextStyle=" + authorTextStyle
                + ", titleTextStyle=" + titleTextStyle + ", keylineBrush=" + keylineBrush + ")";
    }
}
