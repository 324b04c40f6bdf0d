package app.content.blocks;

import androidx.activity.result.d_2;
import androidx.compose.ui.text.TextStyle;
import app.util.Helpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import graphics.Color2;
import graphics.ScrimGradient;
import graphics.Shape;
import graphics.WaiverMapper;
import shapes.CardShape;
import styles.CricketFormulas;
import ui.layout.HashUtils;
import units.DimensionUtils;

/**
 * Immutable style for one related-content card. Only eight of its twelve fields come from the
 * constructor; the other four are fixed.
 */
public final class BridgeRelatedContentItemStyle {
    public final float itemWidth;
    public final long cardColor;
    public final Shape cardShape;
    public final TextStyle titleTextStyle;
    public final Function1 titleTextTransform;
    public final int titleLines;
    public final TextStyle dateTextStyle;
    public final TextStyle categoryTextStyle;
    public final String dateFormat;
    public final ScrimGradient imageScrimGradient;
    public final long playIconColor;
    public final TextStyle durationTextStyle;

    public BridgeRelatedContentItemStyle(float itemWidth, long cardColor, TextStyle titleTextStyle, TextStyle dateTextStyle, TextStyle categoryTextStyle, WaiverMapper imageScrimGradient, long playIconColor, TextStyle durationTextStyle) {
        // cardShape, titleTextTransform, titleLines and dateFormat are the same for every
        // instance. equals and hashCode can therefore only tell two instances apart by the eight
        // passed-in fields.
        CardShape cardShapeDefault = CricketFormulas.DEFAULT_SHAPE;
        SwitchLambda switchLambda = SwitchLambda.STRING_IDENTITY_12;
        this.itemWidth = itemWidth;
        this.cardColor = cardColor;
        this.cardShape = cardShapeDefault;
        this.titleTextStyle = titleTextStyle;
        this.titleTextTransform = switchLambda;
        // titleLines is always 3; no caller can change it.
        this.titleLines = 3;
        this.dateTextStyle = dateTextStyle;
        this.categoryTextStyle = categoryTextStyle;
        // dateFormat is always this pattern and is not a parameter.
        this.dateFormat = "dd MMM yyyy";
        // The parameter is declared as WaiverMapper but stored in a ScrimGradient field, so
        // WaiverMapper must be assignable to ScrimGradient.
        this.imageScrimGradient = imageScrimGradient;
        this.playIconColor = playIconColor;
        this.durationTextStyle = durationTextStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridgeRelatedContentItemStyle)) {
            return false;
        }
        BridgeRelatedContentItemStyle bridgeRelatedContentItemStyle = (BridgeRelatedContentItemStyle) obj;
        // itemWidth is compared with DimensionUtils.equalsDimension and both colours with
        // Color2.equalsColor. titleLines is a plain int comparison.
        if (!DimensionUtils.equalsDimension(this.itemWidth, bridgeRelatedContentItemStyle.itemWidth) || !Color2.equalsColor(this.cardColor, bridgeRelatedContentItemStyle.cardColor) || !Intrinsics.areEqual(this.cardShape, bridgeRelatedContentItemStyle.cardShape) || !Intrinsics.areEqual(this.titleTextStyle, bridgeRelatedContentItemStyle.titleTextStyle) || !Intrinsics.areEqual(this.titleTextTransform, bridgeRelatedContentItemStyle.titleTextTransform) || this.titleLines != bridgeRelatedContentItemStyle.titleLines || !Intrinsics.areEqual(this.dateTextStyle, bridgeRelatedContentItemStyle.dateTextStyle) || !Intrinsics.areEqual(this.categoryTextStyle, bridgeRelatedContentItemStyle.categoryTextStyle) || !Intrinsics.areEqual(this.dateFormat, bridgeRelatedContentItemStyle.dateFormat) || !Intrinsics.areEqual(this.imageScrimGradient, bridgeRelatedContentItemStyle.imageScrimGradient) || !Color2.equalsColor(this.playIconColor, bridgeRelatedContentItemStyle.playIconColor) || !Intrinsics.areEqual(this.durationTextStyle, bridgeRelatedContentItemStyle.durationTextStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode() is called directly on cardShape, titleTextTransform, imageScrimGradient and
        // durationTextStyle. The last two come from callers and must be non-null. itemWidth,
        // hashed with Float.hashCode, is the innermost term.
        return this.durationTextStyle.hashCode() + d_2.b(this.playIconColor, (this.imageScrimGradient.hashCode() + d_2.c(this.dateFormat, d_2.e(this.categoryTextStyle, d_2.e(this.dateTextStyle, HashUtils.hashInt(this.titleLines, (this.titleTextTransform.hashCode() + d_2.e(this.titleTextStyle, (this.cardShape.hashCode() + d_2.b(this.cardColor, Float.hashCode(this.itemWidth) * 31, 31)) * 31, 31)) * 31, 31), 31), 31), 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Width and colours are formatted first so the output shows dimension and colour strings
        // rather than the raw float and longs.
        String dimensionString = DimensionUtils.toDimensionString(this.itemWidth);
        String colorString = Color2.toColorString(this.cardColor);
        String colorString2 = Color2.toColorString(this.playIconColor);
        StringBuilder builder = Helpers.newBuilderJoin("BridgeRelatedContentItemStyle(itemWidth=", dimensionString, ", cardColor=", colorString, ", cardShape=");
        builder.append(this.cardShape);
        builder.append(", titleTextStyle=");
        builder.append(this.titleTextStyle);
        builder.append(", titleTextTransform=");
        builder.append(this.titleTextTransform);
        builder.append(", titleLines=");
        builder.append(this.titleLines);
        builder.append(", dateTextStyle=");
        builder.append(this.dateTextStyle);
        builder.append(", categoryTextStyle=");
        builder.append(this.categoryTextStyle);
        builder.append(", dateFormat=");
        builder.append(this.dateFormat);
        builder.append(", imageScrimGradient=");
        builder.append(this.imageScrimGradient);
        builder.append(", playIconColor=");
        builder.append(colorString2);
        builder.append(", durationTextStyle=");
        builder.append(this.durationTextStyle);
        builder.append(")");
        return builder.toString();
    }
}
