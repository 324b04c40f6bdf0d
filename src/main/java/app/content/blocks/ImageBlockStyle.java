/*
 * Holds the look of an image block: title and description text styles, a title transform, a card
 * color and a rectangular card shape. The caller gives the two text styles and the color. The
 * transform and shape are set inside the constructor, so instances differ only through the
 * caller's three values. Equality, hashing and the string form walk the five fields in declaration
 * order.
 */
package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

public final class ImageBlockStyle {
    public final TextStyle titleTextStyle;
    /**
     * Taken from a static field in the constructor, never from a parameter. All instances
     * therefore hold the object that field refers to when each is built.
     */
    public final Function1 titleTextTransform;
    public final TextStyle descriptionTextStyle;
    public final Color cardColor;
    public final Shape cardShape;

    /**
     * Parameter order is title style, description style, color. The transform and shape fields
     * interleave with them but are not parameters.
     */
    public ImageBlockStyle(
        TextStyle titleTextStyle,
        TextStyle descriptionTextStyle,
        Color cardColor
    ) {
        this.titleTextStyle = titleTextStyle;
        this.titleTextTransform = SwitchLambda.IMAGE_TITLE_TRANSFORM;
        this.descriptionTextStyle = descriptionTextStyle;
        this.cardColor = cardColor;
        this.cardShape = RectangleShapeKt.getRectangleShape();
    }

    @Override
    
    public final boolean equals(Object other) {
        if (this == other) { return true; } if (!(other instanceof ImageBlockStyle)) { return false; }
        var o = (ImageBlockStyle) other;
        if (!Intrinsics.areEqual(titleTextStyle, o.titleTextStyle)) { return false; }
        if (!Intrinsics.areEqual(titleTextTransform, o.titleTextTransform)) { return false; }
        if (!Intrinsics.areEqual(descriptionTextStyle, o.descriptionTextStyle)) { return false; }
        if (!Intrinsics.areEqual(cardColor, o.cardColor)) { return false; }
        if (!Intrinsics.areEqual(cardShape, o.cardShape)) { return false; }
        return true;
    }

    @Override
    
    public final int hashCode() {
        // The title style hash seeds the fold and the transform's hash follows. With field hashes
        // 1 through 5 the result is 986115, and every field must be non-null.
        int hash = titleTextStyle.hashCode();
        hash = 31 * hash + titleTextTransform.hashCode();
        hash = hash * 31 + descriptionTextStyle.hashCode();
        hash = hash * 31 + cardColor.hashCode();
        hash = hash * 31 + cardShape.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        // Only cardColor goes through String.valueOf; the other fields concatenate directly.
        var cc$String = String.valueOf(cardColor);
        return "BridgeImageBlockStyle(titleTextStyle=" + titleTextStyle + ", titleTextTransform=" + titleTextTransform
                + ", descriptionTextStyle=" + descriptionTextStyle + ", cardColor=" + cc$String + ", cardShape="
                + cardShape + ")";
    }
}
