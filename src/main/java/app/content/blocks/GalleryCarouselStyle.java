package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;

/**
 * Style for a gallery carousel. itemStyle nests a GalleryCarouselItemStyle, so equals, hashCode
 * and toString recurse into it.
 */
public final class GalleryCarouselStyle {
    public final TextStyle titleTextStyle;
    public final Function1 titleTextTransform;
    public final int titleLines;
    public final Color backgroundColor;
    public final TextStyle imageCountTextStyle;
    public final boolean showImageCount;
    public final Dp itemSpacing;
    public final GalleryCarouselItemStyle itemStyle;
    public final Function5 itemSlot;

    /**
     * The slot is passed as an ItemSlot and stored in a GalleryItemSlot field with no cast. This
     * compiles only because ItemSlot is assignable to that type.
     */
    public GalleryCarouselStyle(
        TextStyle titleTextStyle,
        Color backgroundColor,
        TextStyle imageCountTextStyle,
        Dp itemSpacing,
        GalleryCarouselItemStyle itemStyle,
        Function5 itemSlot
    ) {
        this.titleTextStyle = titleTextStyle;
        // The transform, the single title line and showImageCount = true are fixed here. Callers
        // cannot change them, yet they still take part in equals and hashCode.
        this.titleTextTransform = SwitchLambda.GALLERY_CAROUSEL_TITLE_TRANSFORM;
        this.titleLines = 1;
        this.backgroundColor = backgroundColor;
        this.imageCountTextStyle = imageCountTextStyle;
        this.showImageCount = true;
        this.itemSpacing = itemSpacing;
        this.itemStyle = itemStyle;
        this.itemSlot = itemSlot;
    }

    @Override
    
    public final boolean equals(Object other) {
        if (this == other) { return true; } if (!(other instanceof GalleryCarouselStyle)) { return false; }
        var o = (GalleryCarouselStyle) other;
        if (!Intrinsics.areEqual(titleTextStyle, o.titleTextStyle)) { return false; }
        if (!Intrinsics.areEqual(titleTextTransform, o.titleTextTransform)) { return false; }
        if (titleLines != o.titleLines) { return false; }
        if (!Intrinsics.areEqual(backgroundColor, o.backgroundColor)) { return false; }
        if (!Intrinsics.areEqual(imageCountTextStyle, o.imageCountTextStyle)) { return false; }
        if (showImageCount != o.showImageCount) { return false; }
        if (!Intrinsics.areEqual(itemSpacing, o.itemSpacing)) { return false; }
        if (!Intrinsics.areEqual(itemStyle, o.itemStyle)) { return false; }
        if (!Intrinsics.areEqual(itemSlot, o.itemSlot)) { return false; }
        return true;
    }

    @Override
    
    public final int hashCode() {
        // Nine fields fold as hash·31 + next, so the titleTextStyle hash ends up scaled by 31^8.
        // Int overflow wraps, and that wrapping is expected.
        int hash = titleTextStyle.hashCode();
        hash = 31 * hash + titleTextTransform.hashCode();
        hash = hash * 31 + Integer.hashCode(titleLines);
        hash = hash * 31 + backgroundColor.hashCode();
        hash = hash * 31 + imageCountTextStyle.hashCode();
        hash = hash * 31 + Boolean.hashCode(showImageCount);
        hash = hash * 31 + itemSpacing.hashCode();
        hash = hash * 31 + itemStyle.hashCode();
        hash = hash * 31 + itemSlot.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        // Only the color and the spacing need formatters. The other fields use their own toString,
        // including the nested itemStyle.
        var bc$String = String.valueOf(backgroundColor);
        var is$String = String.valueOf(itemSpacing);
        return "BridgeGalleryCarouselStyle(titleTextStyle=" + titleTextStyle + ", titleTextTransform="
                + titleTextTransform + ", titleLines=" + titleLines + ", backgroundColor=" + bc$String
                + ", imageCountTextStyle=" + imageCountTextStyle + ", showImageCount=" + showImageCount
                + ", itemSpacing=" + is$String + ", itemStyle=" + itemStyle + ", itemSlot=" + itemSlot + ")";
    }
}
