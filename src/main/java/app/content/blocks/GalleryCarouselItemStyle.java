/*
 * Holds the look of a carousel card in a gallery: its width, card color, a rectangular shape and
 * the description text style. Only the width, color and description style come from the caller;
 * the shape is the shared rectangle for every instance. Two styles can therefore differ only
 * through those three values. Equality, hashing and the string form cover all four fields in
 * declaration order.
 */
package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;

public final class GalleryCarouselItemStyle {
    public final Dp itemWidth;
    public final Color cardColor;
    public final Shape cardShape;
    public final TextStyle descriptionTextStyle;

    /**
     * Arguments follow width, card color, description style. The shape field sits between them in
     * declaration order but is not a parameter.
     */
    public GalleryCarouselItemStyle(
        Dp itemWidth,
        Color cardColor,
        TextStyle descriptionTextStyle
    ) {
        this.itemWidth = itemWidth;
        this.cardColor = cardColor;
        this.cardShape = RectangleShapeKt.getRectangleShape();
        this.descriptionTextStyle = descriptionTextStyle;
    }

    @Override
    
    public final boolean equals(Object other) {
        if (this == other) { return true; } if (!(other instanceof GalleryCarouselItemStyle)) { return false; }
        var o = (GalleryCarouselItemStyle) other;
        if (!Intrinsics.areEqual(itemWidth, o.itemWidth)) { return false; }
        if (!Intrinsics.areEqual(cardColor, o.cardColor)) { return false; }
        if (!Intrinsics.areEqual(cardShape, o.cardShape)) { return false; }
        if (!Intrinsics.areEqual(descriptionTextStyle, o.descriptionTextStyle)) { return false; }
        return true;
    }

    @Override
    
    public final int hashCode() {
        // With field hashes 2, 3, 4 and 5 the fold gives 2*31+3=65, then 2019, then 62594. Every
        // field must be non-null.
        int hash = itemWidth.hashCode();
        hash = 31 * hash + cardColor.hashCode();
        hash = hash * 31 + cardShape.hashCode();
        hash = hash * 31 + descriptionTextStyle.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        // Only the Dp and Color values go through String.valueOf first; the shape and text style
        // concatenate directly.
        var iw$String = String.valueOf(itemWidth);
        var cc$String = String.valueOf(cardColor);
        return "BridgeGalleryCarouselItemStyle(itemWidth=" + iw$String + ", cardColor=" + cc$String + ", cardShape="
                + cardShape + ", descriptionTextStyle=" + descriptionTextStyle + ")";
    }
}
