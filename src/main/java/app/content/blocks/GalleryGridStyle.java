package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import functions.GalleryGridItemSlot;
import kotlin.jvm.internal.Intrinsics;
import slots.ItemSlot;
import units.DimensionUtils;

/**
 * Grid counterpart of GalleryCarouselStyle, without the background color or image count. It nests
 * a GalleryGridItemStyle, so equality recurses into it.
 */
public final class GalleryGridStyle {
    public final TextStyle titleTextStyle;
    public final Function1 titleTextTransform;
    public final int titleLines;
    public final float itemSpacing;
    public final GalleryGridItemStyle itemStyle;
    public final GalleryGridItemSlot itemSlot;

    /**
     * itemSlot arrives as an ItemSlot and is stored as a GalleryGridItemSlot with no cast.
     * ItemSlot must therefore be assignable to that type.
     */
    public GalleryGridStyle(
        TextStyle titleTextStyle,
        float itemSpacing,
        GalleryGridItemStyle itemStyle,
        ItemSlot itemSlot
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
        if (!DimensionUtils.sameDimension(itemSpacing, o.itemSpacing)) { return false; }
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
        hash = hash * 31 + Float.hashCode(itemSpacing);
        hash = hash * 31 + itemStyle.hashCode();
        hash = hash * 31 + itemSlot.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        var is$String = DimensionUtils.dimensionText(itemSpacing);
        return "BridgeGalleryGridStyle(titleTextStyle=" + titleTextStyle + ", titleTextTransform=" + titleTextTransform
                + ", titleLines=" + titleLines + ", itemSpacing=" + is$String + ", itemStyle=" + itemStyle
                + ", itemSlot=" + itemSlot + ")";
    }
}
