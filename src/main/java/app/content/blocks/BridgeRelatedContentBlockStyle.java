package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

/**
 * Same layout as the feed block style, but its items use BridgeRelatedContentItemStyle. equals,
 * hashCode and toString list the same six fields in the same order.
 */
public final class BridgeRelatedContentBlockStyle {
    public final TextStyle titleTextStyle;
    public final Function1 titleTextTransform;
    public final Color backgroundColor;
    public final Dp itemSpacing;
    public final BridgeRelatedContentItemStyle itemStyle;
    public final Function4 itemSlot;

    public BridgeRelatedContentBlockStyle(TextStyle textStyle, Color backgroundColor, Dp itemSpacing, BridgeRelatedContentItemStyle bridgeRelatedContentItemStyle, Function4 itemSlot) {
        // The title transform is fixed to STRING_IDENTITY_11 rather than passed in, so instances
        // never differ in it.
        SwitchLambda switchLambda = SwitchLambda.STRING_IDENTITY_11;
        // Only itemSlot is checked, but hashCode also calls hashCode() directly on titleTextStyle
        // and itemStyle. Those must be non-null as well.
        Intrinsics.checkNotNullParameter(itemSlot, "itemSlot");
        this.titleTextStyle = textStyle;
        this.titleTextTransform = switchLambda;
        this.backgroundColor = backgroundColor;
        this.itemSpacing = itemSpacing;
        this.itemStyle = bridgeRelatedContentItemStyle;
        this.itemSlot = itemSlot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridgeRelatedContentBlockStyle)) {
            return false;
        }
        BridgeRelatedContentBlockStyle bridgeRelatedContentBlockStyle = (BridgeRelatedContentBlockStyle) obj;
        // Colour and spacing use their dedicated comparison helpers, not == on the raw long and
        // float.
        if (!Intrinsics.areEqual(this.titleTextStyle, bridgeRelatedContentBlockStyle.titleTextStyle) || !Intrinsics.areEqual(this.titleTextTransform, bridgeRelatedContentBlockStyle.titleTextTransform) || !Intrinsics.areEqual(this.backgroundColor, bridgeRelatedContentBlockStyle.backgroundColor) || !Intrinsics.areEqual(this.itemSpacing, bridgeRelatedContentBlockStyle.itemSpacing) || !Intrinsics.areEqual(this.itemStyle, bridgeRelatedContentBlockStyle.itemStyle) || !Intrinsics.areEqual(this.itemSlot, bridgeRelatedContentBlockStyle.itemSlot)) {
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
        // These are formatted first so the string shows colour and dimension text, not the raw
        // long and float.
        String colorString = String.valueOf(this.backgroundColor);
        String dimensionString = String.valueOf(this.itemSpacing);
        StringBuilder builder = new StringBuilder("BridgeRelatedContentBlockStyle(titleTextStyle=");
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
