/*
 * Holds the look of a video block card: styles for title, description and duration text, a title
 * transform, card color and shape, a play icon color and a scrim brush. Six values come from the
 * caller. The transform and the rectangular shape are set inside the constructor, the same way for
 * every instance. Equality, hashing and the string form walk all eight fields in declaration
 * order.
 */
package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

public final class VideoBlockStyle {
    public final TextStyle titleTextStyle;
    /**
     * Read from a static field in the constructor rather than passed in, so the caller cannot
     * choose it.
     */
    public final Function1 titleTextTransform;
    public final TextStyle descriptionTextStyle;
    public final TextStyle durationTextStyle;
    public final Color cardColor;
    /**
     * The shared Compose RectangleShape, so this field never separates two instances.
     */
    public final Shape cardShape;
    public final Color playIconColor;
    /**
     * Accepts any Brush, unlike the quote style's keyline, which is built only from a SolidColor.
     */
    public final Brush scrimGradient;

    /**
     * Parameters go three text styles, two colors, then the brush. The styles share a type, as do
     * the colors, so their order is not checked by the compiler.
     */
    public VideoBlockStyle(
        TextStyle titleTextStyle,
        TextStyle descriptionTextStyle,
        TextStyle durationTextStyle,
        Color cardColor,
        Color playIconColor,
        Brush scrimGradient
    ) {
        this.titleTextStyle = titleTextStyle;
        this.titleTextTransform = SwitchLambda.VIDEO_TITLE_TRANSFORM;
        this.descriptionTextStyle = descriptionTextStyle;
        this.durationTextStyle = durationTextStyle;
        this.cardColor = cardColor;
        this.cardShape = RectangleShapeKt.getRectangleShape();
        this.playIconColor = playIconColor;
        this.scrimGradient = scrimGradient;
    }

    @Override
    
    public final boolean equals(Object other) {
        // Fields are checked in declaration order and the first mismatch returns false. Null
        // fields compare through areEqual without throwing.
        if (this == other) { return true; } if (!(other instanceof VideoBlockStyle)) { return false; }
        var o = (VideoBlockStyle) other;
        if (!Intrinsics.areEqual(titleTextStyle, o.titleTextStyle)) { return false; }
        if (!Intrinsics.areEqual(titleTextTransform, o.titleTextTransform)) { return false; }
        if (!Intrinsics.areEqual(descriptionTextStyle, o.descriptionTextStyle)) { return false; }
        if (!Intrinsics.areEqual(durationTextStyle, o.durationTextStyle)) { return false; }
        if (!Intrinsics.areEqual(cardColor, o.cardColor)) { return false; }
        if (!Intrinsics.areEqual(cardShape, o.cardShape)) { return false; }
        if (!Intrinsics.areEqual(playIconColor, o.playIconColor)) { return false; }
        if (!Intrinsics.areEqual(scrimGradient, o.scrimGradient)) { return false; }
        return true;
    }

    @Override
    
    public final int hashCode() {
        // Uses the same 31-multiplier fold over eight fields, wrapping on int overflow. With field
        // hashes 1 through 8, the fifth step reaches 986115. Any null field throws
        // NullPointerException.
        int hash = titleTextStyle.hashCode();
        hash = 31 * hash + titleTextTransform.hashCode();
        hash = hash * 31 + descriptionTextStyle.hashCode();
        hash = hash * 31 + durationTextStyle.hashCode();
        hash = hash * 31 + cardColor.hashCode();
        hash = hash * 31 + cardShape.hashCode();
        hash = hash * 31 + playIconColor.hashCode();
        hash = hash * 31 + scrimGradient.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        // The two colors are converted up front, and the brush and styles concatenate directly in
        // field order.
        var cc$String = String.valueOf(cardColor);
        var pi$String = String.valueOf(playIconColor);
        return "BridgeVideoBlockStyle(titleTextStyle=" + titleTextStyle + ", titleTextTransform=" + titleTextTransform
                + ", descriptionTextStyle=" + descriptionTextStyle + ", durationTextStyle=" + durationTextStyle
                + ", cardColor=" + cc$String + ", cardShape=" + cardShape + ", playIconColor=" + pi$String
                + ", scrimGradient=" + scrimGradient + ")";
    }
}
