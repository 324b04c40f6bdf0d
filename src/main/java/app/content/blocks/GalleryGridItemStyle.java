package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import cricket.CricketFormulas;
import graphics.Color;
import graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

/**
 * Style for one grid tile. Its two colors, the card and the image background, are longs that are
 * compared and hashed through the Color helpers.
 */
public final class GalleryGridItemStyle {
    public final long cardColor;
    public final Shape cardShape;
    public final long imageBackgroundColor;
    public final TextStyle descriptionTextStyle;

    public GalleryGridItemStyle(
        long cardColor,
        long imageBackgroundColor,
        TextStyle descriptionTextStyle
    ) {
        this.cardColor = cardColor;
        // The shape is fixed, not a parameter, so all grid tiles share it.
        this.cardShape = CricketFormulas.defaultShape;
        this.imageBackgroundColor = imageBackgroundColor;
        this.descriptionTextStyle = descriptionTextStyle;
    }

    @Override
    
    public final boolean equals(Object other) {
        if (this == other) { return true; } if (!(other instanceof GalleryGridItemStyle)) { return false; }
        var o = (GalleryGridItemStyle) other;
        if (!Color.equalsColor(cardColor, o.cardColor)) { return false; }
        if (!Intrinsics.areEqual(cardShape, o.cardShape)) { return false; }
        if (!Color.equalsColor(imageBackgroundColor, o.imageBackgroundColor)) { return false; }
        if (!Intrinsics.areEqual(descriptionTextStyle, o.descriptionTextStyle)) { return false; }
        return true;
    }

    /**
     * For example, field hashes 1, 2, 3 and 4 fold to ((1·31+2)·31+3)·31+4 = 31810.
     */
    @Override
    
    public final int hashCode() {
        int hash = Color.hashColor(cardColor);
        hash = 31 * hash + cardShape.hashCode();
        hash = hash * 31 + Color.hashColor(imageBackgroundColor);
        hash = hash * 31 + descriptionTextStyle.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        var cc$String = Color.toText(cardColor);
        var ib$String = Color.toText(imageBackgroundColor);
        return "BridgeGalleryGridItemStyle(cardColor=" + cc$String + ", cardShape=" + cardShape
                + ", imageBackgroundColor=" + ib$String + ", descriptionTextStyle=" + descriptionTextStyle + ")";
    }
}
