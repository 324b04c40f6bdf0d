package app.content.blocks;

import androidx.activity.result.d_2;
import androidx.compose.ui.text.TextStyle;
import app.util.Helpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import functions.ItemSlot;
import graphics.Color2;
import runtime.SlotLambda;
import units.DimensionUtils;

/**
 * Immutable style for a feed block. equals, hashCode and toString cover the same six fields in the
 * same order, so a new field has to be added to all three.
 */
public final class BridgeFeedBlockStyle {
    public final TextStyle titleTextStyle;
    public final Function1 titleTextTransform;
    public final long backgroundColor;
    public final float itemSpacing;
    public final FeedBlockItemStyle itemStyle;
    public final ItemSlot itemSlot;

    public BridgeFeedBlockStyle(TextStyle textStyle, long backgroundColor, float itemSpacing, FeedBlockItemStyle feedBlockItemStyle, SlotLambda itemSlot) {
        // The title transform is not a constructor parameter. Every instance gets
        // STRING_IDENTITY_3, so two styles never differ in it.
        SwitchLambda switchLambda = SwitchLambda.STRING_IDENTITY_3;
        // hashCode also calls hashCode() directly on titleTextStyle and itemStyle, so callers must
        // pass those non-null too, or hashing throws NullPointerException.
        Intrinsics.checkNotNullParameter(itemSlot, "itemSlot");
        this.titleTextStyle = textStyle;
        this.titleTextTransform = switchLambda;
        this.backgroundColor = backgroundColor;
        this.itemSpacing = itemSpacing;
        this.itemStyle = feedBlockItemStyle;
        this.itemSlot = itemSlot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridgeFeedBlockStyle)) {
            return false;
        }
        BridgeFeedBlockStyle bridgeFeedBlockStyle = (BridgeFeedBlockStyle) obj;
        // Colour and spacing go through their own comparison helpers rather than == on the raw
        // long and float.
        if (!Intrinsics.areEqual(this.titleTextStyle, bridgeFeedBlockStyle.titleTextStyle) || !Intrinsics.areEqual(this.titleTextTransform, bridgeFeedBlockStyle.titleTextTransform) || !Color2.equalsColor(this.backgroundColor, bridgeFeedBlockStyle.backgroundColor) || !DimensionUtils.equalsDimension(this.itemSpacing, bridgeFeedBlockStyle.itemSpacing) || !Intrinsics.areEqual(this.itemStyle, bridgeFeedBlockStyle.itemStyle) || !Intrinsics.areEqual(this.itemSlot, bridgeFeedBlockStyle.itemSlot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.itemSlot.hashCode() + ((this.itemStyle.hashCode() + Helpers.hashFloat(this.itemSpacing, d_2.b(this.backgroundColor, (this.titleTextTransform.hashCode() + (this.titleTextStyle.hashCode() * 31)) * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Colour and spacing are formatted by their helpers first, so the output shows those
        // strings instead of the raw long and float.
        String colorString = Color2.toColorString(this.backgroundColor);
        String dimensionString = DimensionUtils.toDimensionString(this.itemSpacing);
        StringBuilder builder = new StringBuilder("BridgeFeedBlockStyle(titleTextStyle=");
        builder.append(this.titleTextStyle);
        builder.append(", titleTextTransform=");
        builder.append(this.titleTextTransform);
        builder.append(", backgroundColor=");
        builder.append(colorString);
        builder.append(", itemSpacing=");
        builder.append(dimensionString);
        builder.append(", itemStyle=");
        builder.append(this.itemStyle);
        builder.append(", itemSlot=");
        builder.append(this.itemSlot);
        builder.append(")");
        return builder.toString();
    }
}
