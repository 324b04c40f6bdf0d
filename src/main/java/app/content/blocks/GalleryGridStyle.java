package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;

/**
 * Grid counterpart of GalleryCarouselStyle, without the background color or image count. It nests
 * a GalleryGridItemStyle, so equality recurses into it.
 */
public final class GalleryGridStyle {
    public final TextStyle titleTextStyle;
    public final Function1 titleTextTransform;
    public final int titleLines;
    public final Dp itemSpacing;
    public final GalleryGridItemStyle itemStyle;
    public final Function5 itemSlot;

    /**
     * itemSlot arrives as an ItemSlot and is stored as a GalleryGridItemSlot with no cast.
     * ItemSlot must therefore be assignable to that type.
     */
    public GalleryGridStyle(
        TextStyle titleTextStyle,
        Dp itemSpacing,
        GalleryGridItemStyle itemStyle,
        Function5 itemSlot
    ) {
        this.titleTextStyle = titleTextStyle;
        // The transform and the single title line are fixed, and callers cannot set either.
        this.titleTextTransform = SwitchLambda.GALLERY_GRID_TITLE_TRANSFORM;
        this.titleLines = 1;
        this.itemSpacing = itemSpacing;
        this.itemStyle = itemStyle;
        this.itemSlot = itemSlot;
    }

    @Override
    
    public final boolean equals(Object other) {
        if (this == other) { return true; } if (!(other instanceof GalleryGridStyle)) { return false; }
        var o = (GalleryGridStyle) other;
        if (!Intrinsics.areEqual(titleTextStyle, o.titleTextStyle)) { return false; }
        if (!Intrinsics.areEqual(titleTextTransform, o.titleTextTransform)) { return false; }
        if (titleLines != o.titleLines) { return false; }
        if (!Intrinsics.areEqual(itemSpacing, o.itemSpacing)) { return false; }
        if (!Intrinsics.areEqual(itemStyle, o.itemStyle)) { return false; }
        if (!Intrinsics.areEqual(itemSlot, o.itemSlot)) { return false; }
        return true;
    }

    /**
     * Six fields. itemSpacing is hashed with Float.hashCode, while equals compares it through
     * DimensionUtils.sameDimension.
     */
    @Override
    
    public final int hashCode() {
        int hash = titleTextStyle.hashCode();
        hash = 31 * hash + titleTextTransform.hashCode();
        hash = hash * 31 + Integer.hashCode(titleLines);
        hash = hash * 31 + itemSpacing.hashCode();
        hash = hash * 31 + itemStyle.hashCode();
        hash = hash * 31 + itemSlot.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        var is$String = String.valueOf(itemSpacing);
        return "BridgeGalleryGridStyle(titleTextStyle=" + titleTextStyle + ", titleTextTransform=" + titleTextTransform
                + ", titleLines=" + titleLines + ", itemSpacing=" + is$String + ", itemStyle=" + itemStyle
                + ", itemSlot=" + itemSlot + ")";
    }
}
