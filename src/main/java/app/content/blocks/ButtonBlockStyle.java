/*
 * Holds the look of a button block as five values fixed at construction: shape, background color,
 * text style, a text transform function and content padding. Equality, hashing and the string form
 * all cover the same five fields in the same order. As a result, two instances built from equal
 * parts compare equal and hash alike.
 */
package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.PaddingValues;

public final class ButtonBlockStyle {
    public final Shape shape;
    public final Color backgroundColor;
    public final TextStyle textStyle;
    /**
     * Stored as a raw one-argument function. Equality on it goes through the function object's own
     * equals.
     */
    public final Function1 textTransform;
    public final PaddingValues contentPadding;

    public ButtonBlockStyle(
        Shape shape,
        Color backgroundColor,
        TextStyle textStyle,
        Function1 textTransform,
        PaddingValues contentPadding
    ) {
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.textTransform = textTransform;
        this.contentPadding = contentPadding;
    }

    @Override
    
    public final boolean equals(Object other) {
        // Identity short-circuits first. Any object that is not a ButtonBlockStyle, null included,
        // is unequal; the remaining checks stop at the first differing field.
        if (this == other) { return true; } if (!(other instanceof ButtonBlockStyle)) { return false; }
        var o = (ButtonBlockStyle) other;
        if (!Intrinsics.areEqual(shape, o.shape)) { return false; }
        if (!Intrinsics.areEqual(backgroundColor, o.backgroundColor)) { return false; }
        if (!Intrinsics.areEqual(textStyle, o.textStyle)) { return false; }
        if (!Intrinsics.areEqual(textTransform, o.textTransform)) { return false; }
        if (!Intrinsics.areEqual(contentPadding, o.contentPadding)) { return false; }
        return true;
    }

    @Override
    
    public final int hashCode() {
        // Folds the field hashes with multiplier 31 in declaration order, wrapping on int
        // overflow. For example, field hashes 1, 2, 3, 4, 5 give 1*31+2=33, then 1026, 31810 and
        // 986115. Every field must be non-null here, while equals accepts nulls.
        int hash = shape.hashCode();
        hash = 31 * hash + backgroundColor.hashCode();
        hash = hash * 31 + textStyle.hashCode();
        hash = hash * 31 + textTransform.hashCode();
        hash = hash * 31 + contentPadding.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        // Output starts with BridgeButtonBlockStyle( and lists each field as name=value in
        // declaration order.
        var bc$String = String.valueOf(backgroundColor);
        return "BridgeButtonBlockStyle(shape=" + shape + ", backgroundColor=" + bc$String + ", textStyle=" + textStyle
                + ", textTransform=" + textTransform + ", contentPadding=" + contentPadding + ")";
    }
}
