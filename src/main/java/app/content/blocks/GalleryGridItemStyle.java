/*
 * Holds the look of a grid cell in a gallery: card color, a rectangular card shape, a color behind
 * the image and the description text style. The caller supplies the two colors and the text style,
 * and the shape is the shared rectangle. Unlike the carousel style, it carries no width. Equality,
 * hashing and toString all follow the field order.
 */
package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryGridItemStyle {
    public final Color cardColor;
    public final Shape cardShape;
    public final Color imageBackgroundColor;
    public final TextStyle descriptionTextStyle;

    /**
     * The two Color parameters are easy to swap by mistake because both have the same type. The
     * first is stored as cardColor and the second as imageBackgroundColor.
     */
    public GalleryGridItemStyle(
        Color cardColor,
        Color imageBackgroundColor,
        TextStyle descriptionTextStyle
    ) {
        this.cardColor = cardColor;
        this.cardShape = RectangleShapeKt.getRectangleShape();
        this.imageBackgroundColor = imageBackgroundColor;
        this.descriptionTextStyle = descriptionTextStyle;
    }

    @Override
    
    public final boolean equals(Object other) {
        if (this == other) { return true; } if (!(other instanceof GalleryGridItemStyle)) { return false; }
        var o = (GalleryGridItemStyle) other;
        if (!Intrinsics.areEqual(cardColor, o.cardColor)) { return false; }
        if (!Intrinsics.areEqual(cardShape, o.cardShape)) { return false; }
        if (!Intrinsics.areEqual(imageBackgroundColor, o.imageBackgroundColor)) { return false; }
        if (!Intrinsics.areEqual(descriptionTextStyle, o.descriptionTextStyle)) { return false; }
        return true;
    }

    @Override
    
    public final int hashCode() {
        // Field hashes 1, 2, 3, 4 fold to 1*31+2=33, then 1026, then 31810. A null color or style
        // throws here.
        int hash = cardColor.hashCode();
        hash = 31 * hash + cardShape.hashCode();
        hash = hash * 31 + imageBackgroundColor.hashCode();
        hash = hash * 31 + descriptionTextStyle.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        // Both colors are converted with String.valueOf before concatenation, in the same field
        // order as equals.
        var cc$String = String.valueOf(cardColor);
        var ib$String = String.valueOf(imageBackgroundColor);
        return "BridgeGalleryGridItemStyle(cardColor=" + cc$String + ", cardShape=" + cardShape
                + ", imageBackgroundColor=" + ib$String + ", descriptionTextStyle=" + descriptionTextStyle + ")";
    }
}
