package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

/**
 * Immutable style for a feed block. equals, hashCode and toString cover the same six fields in the
 * same order, so a new field has to be added to all three.
 */
public final class BridgeFeedBlockStyle {
    public final TextStyle titleTextStyle;
    public final Function1 titleTextTransform;
    public final Color backgroundColor;
    public final Dp itemSpacing;
    public final FeedBlockItemStyle itemStyle;
    public final Function4 itemSlot;

    public BridgeFeedBlockStyle(TextStyle textStyle, Color backgroundColor, Dp itemSpacing, FeedBlockItemStyle feedBlockItemStyle, Function4 itemSlot) {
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
        if (!Intrinsics.areEqual(this.titleTextStyle, bridgeFeedBlockStyle.titleTextStyle) || !Intrinsics.areEqual(this.titleTextTransform, bridgeFeedBlockStyle.titleTextTransform) || !Intrinsics.areEqual(this.backgroundColor, bridgeFeedBlockStyle.backgroundColor) || !Intrinsics.areEqual(this.itemSpacing, bridgeFeedBlockStyle.itemSpacing) || !Intrinsics.areEqual(this.itemStyle, bridgeFeedBlockStyle.itemStyle) || !Intrinsics.areEqual(this.itemSlot, bridgeFeedBlockStyle.itemSlot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.itemSlot.hashCode() + ((this.itemStyle.hashCode() + (this.itemSpacing.hashCode() + (this.backgroundColor.hashCode() + (this.titleTextTransform.hashCode() + (this.titleTextStyle.hashCode() * 31)) * 31) * 31) * 31) * 31);
    }

    @Override
    public final String toString() {
        // Colour and spacing are formatted by their helpers first, so the output shows those
        // strings instead of the raw long and float.
        String colorString = String.valueOf(this.backgroundColor);
        String dimensionString = String.valueOf(this.itemSpacing);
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
