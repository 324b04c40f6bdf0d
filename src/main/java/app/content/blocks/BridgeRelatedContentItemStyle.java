/*
 * Bundles the styling for a related-content item card: width, card color and shape, title, date
 * and category text styles, a title transform, a title line count, a date pattern, an image scrim
 * brush, a play icon color and a duration style. The constructor takes eight of these values and
 * fills the other four itself, so callers cannot choose the shape, transform, line count or date
 * pattern. equals, hashCode and toString cover all twelve fields in declaration order, giving
 * value-based comparison.
 */
package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.unit.Dp;

public final class BridgeRelatedContentItemStyle {
    public final Dp itemWidth;
    public final Color cardColor;
    public final Shape cardShape;
    public final TextStyle titleTextStyle;
    public final Function1 titleTextTransform;
    /**
     * Plain int, so equals compares it with != and hashCode uses Integer.hashCode, which returns
     * the value itself.
     */
    public final int titleLines;
    public final TextStyle dateTextStyle;
    public final TextStyle categoryTextStyle;
    public final String dateFormat;
    public final Brush imageScrimGradient;
    public final Color playIconColor;
    public final TextStyle durationTextStyle;

    /**
     * The parameters skip cardShape, titleTextTransform, titleLines and dateFormat; those four are
     * filled in below.
     */
    public BridgeRelatedContentItemStyle(Dp itemWidth, Color cardColor, TextStyle titleTextStyle, TextStyle dateTextStyle, TextStyle categoryTextStyle, Brush imageScrimGradient, Color playIconColor, TextStyle durationTextStyle) {
        // Both defaults are read into locals first and then assigned in field order alongside the
        // arguments.
        Shape cardShapeDefault = RectangleShapeKt.getRectangleShape();
        // SwitchLambda.STRING_IDENTITY_12 becomes the title transform for every instance built
        // here.
        SwitchLambda switchLambda = SwitchLambda.STRING_IDENTITY_12;
        this.itemWidth = itemWidth;
        this.cardColor = cardColor;
        this.cardShape = cardShapeDefault;
        this.titleTextStyle = titleTextStyle;
        this.titleTextTransform = switchLambda;
        // Fixed at 3 for every instance; since the field is final, a different count needs a
        // constructor change.
        this.titleLines = 3;
        this.dateTextStyle = dateTextStyle;
        this.categoryTextStyle = categoryTextStyle;
        // Pattern in common date letters: two-digit day, abbreviated month name and four-digit
        // year, separated by spaces; it is fixed, not a parameter.
        this.dateFormat = "dd MMM yyyy";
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
        // Uses the same null-safe, short-circuit comparison as the hero style, except that
        // titleLines, a primitive, is compared with !=.
        if (!Intrinsics.areEqual(this.itemWidth, bridgeRelatedContentItemStyle.itemWidth) || !Intrinsics.areEqual(this.cardColor, bridgeRelatedContentItemStyle.cardColor) || !Intrinsics.areEqual(this.cardShape, bridgeRelatedContentItemStyle.cardShape) || !Intrinsics.areEqual(this.titleTextStyle, bridgeRelatedContentItemStyle.titleTextStyle) || !Intrinsics.areEqual(this.titleTextTransform, bridgeRelatedContentItemStyle.titleTextTransform) || this.titleLines != bridgeRelatedContentItemStyle.titleLines || !Intrinsics.areEqual(this.dateTextStyle, bridgeRelatedContentItemStyle.dateTextStyle) || !Intrinsics.areEqual(this.categoryTextStyle, bridgeRelatedContentItemStyle.categoryTextStyle) || !Intrinsics.areEqual(this.dateFormat, bridgeRelatedContentItemStyle.dateFormat) || !Intrinsics.areEqual(this.imageScrimGradient, bridgeRelatedContentItemStyle.imageScrimGradient) || !Intrinsics.areEqual(this.playIconColor, bridgeRelatedContentItemStyle.playIconColor) || !Intrinsics.areEqual(this.durationTextStyle, bridgeRelatedContentItemStyle.durationTextStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based fold, starting from itemWidth. With titleLines = 3, that step
        // multiplies the running value by 31 and adds 3. Every object field must be non-null,
        // because hashCode is called on each directly.
        return this.durationTextStyle.hashCode() + (this.playIconColor.hashCode() + (this.imageScrimGradient.hashCode() + (this.dateFormat.hashCode() + (this.categoryTextStyle.hashCode() + (this.dateTextStyle.hashCode() + (Integer.hashCode(this.titleLines) + (this.titleTextTransform.hashCode() + (this.titleTextStyle.hashCode() + (this.cardShape.hashCode() + (this.cardColor.hashCode() + this.itemWidth.hashCode() * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // itemWidth and the two colors are turned into strings first. The builder then appends
        // name=value pairs in field order and ends with a closing parenthesis.
        String dimensionString = String.valueOf(this.itemWidth);
        String colorString = String.valueOf(this.cardColor);
        String colorString2 = String.valueOf(this.playIconColor);
        StringBuilder builder = new StringBuilder("BridgeRelatedContentItemStyle(itemWidth=").append(dimensionString).append(", cardColor=").append(colorString).append(", cardShape=");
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
