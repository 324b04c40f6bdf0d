/*
 * Describes how one feed item card is drawn: its width, card color and shape, styles for title,
 * date, category and duration text, a title transform and line limit, a date pattern, a scrim
 * brush over the image and a play icon color. Eight of the twelve values come from the caller. The
 * shape, title transform, line limit and date pattern are set inside the constructor. Equality,
 * hashing and the string form each walk all twelve fields in declaration order.
 */
package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;

public final class FeedBlockItemStyle {
    public final Dp itemWidth;
    public final Color cardColor;
    public final Shape cardShape;
    public final TextStyle titleTextStyle;
    public final Function1 titleTextTransform;
    public final int titleLines;
    public final TextStyle dateTextStyle;
    public final TextStyle categoryTextStyle;
    public final String dateFormat;
    public final Brush imageScrimGradient;
    public final Color playIconColor;
    public final TextStyle durationTextStyle;

    /**
     * Caller values are stored as given, with no null checks. A null passed here surfaces later as
     * a NullPointerException from hashCode, while equals tolerates it.
     */
    public FeedBlockItemStyle(
        Dp itemWidth,
        Color cardColor,
        TextStyle titleTextStyle,
        TextStyle dateTextStyle,
        TextStyle categoryTextStyle,
        Brush imageScrimGradient,
        Color playIconColor,
        TextStyle durationTextStyle
    ) {
        this.itemWidth = itemWidth;
        this.cardColor = cardColor;
        // RectangleShape is a single shared Compose object. Every instance therefore holds the
        // same shape reference, and this field never makes two items unequal.
        this.cardShape = RectangleShapeKt.getRectangleShape();
        this.titleTextStyle = titleTextStyle;
        // Read from the same static field for every instance, so the transform is not chosen by
        // the caller.
        this.titleTextTransform = SwitchLambda.FEED_ITEM_TITLE_TRANSFORM;
        // Fixed at 3 for every instance. It is the only primitive field, so it is compared with !=
        // rather than areEqual.
        this.titleLines = 3;
        this.dateTextStyle = dateTextStyle;
        this.categoryTextStyle = categoryTextStyle;
        // A fixed pattern string compared with String.equals. It never distinguishes two
        // instances.
        this.dateFormat = "dd MMM yyyy";
        this.imageScrimGradient = imageScrimGradient;
        this.playIconColor = playIconColor;
        this.durationTextStyle = durationTextStyle;
    }

    @Override
    
    public final boolean equals(Object other) {
        if (this == other) { return true; } if (!(other instanceof FeedBlockItemStyle)) { return false; }
        var o = (FeedBlockItemStyle) other;
        if (!Intrinsics.areEqual(itemWidth, o.itemWidth)) { return false; }
        if (!Intrinsics.areEqual(cardColor, o.cardColor)) { return false; }
        if (!Intrinsics.areEqual(cardShape, o.cardShape)) { return false; }
        if (!Intrinsics.areEqual(titleTextStyle, o.titleTextStyle)) { return false; }
        if (!Intrinsics.areEqual(titleTextTransform, o.titleTextTransform)) { return false; }
        if (titleLines != o.titleLines) { return false; }
        if (!Intrinsics.areEqual(dateTextStyle, o.dateTextStyle)) { return false; }
        if (!Intrinsics.areEqual(categoryTextStyle, o.categoryTextStyle)) { return false; }
        if (!Intrinsics.areEqual(dateFormat, o.dateFormat)) { return false; }
        if (!Intrinsics.areEqual(imageScrimGradient, o.imageScrimGradient)) { return false; }
        if (!Intrinsics.areEqual(playIconColor, o.playIconColor)) { return false; }
        if (!Intrinsics.areEqual(durationTextStyle, o.durationTextStyle)) { return false; }
        return true;
    }

    @Override
    
    public final int hashCode() {
        // Uses the same 31-multiplier fold as the other block styles, over twelve fields, with int
        // overflow simply wrapping.
        int hash = itemWidth.hashCode();
        hash = 31 * hash + cardColor.hashCode();
        hash = hash * 31 + cardShape.hashCode();
        hash = hash * 31 + titleTextStyle.hashCode();
        hash = hash * 31 + titleTextTransform.hashCode();
        // Integer.hashCode returns the value itself, so titleLines contributes exactly 3 at this
        // step.
        hash = hash * 31 + Integer.hashCode(titleLines);
        hash = hash * 31 + dateTextStyle.hashCode();
        hash = hash * 31 + categoryTextStyle.hashCode();
        hash = hash * 31 + dateFormat.hashCode();
        hash = hash * 31 + imageScrimGradient.hashCode();
        hash = hash * 31 + playIconColor.hashCode();
        hash = hash * 31 + durationTextStyle.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        // The two Colors and the Dp are turned into strings up front, and the remaining fields are
        // concatenated directly.
        var iw$String = String.valueOf(itemWidth);
        var cc$String = String.valueOf(cardColor);
        var pi$String = String.valueOf(playIconColor);
        return "BridgeFeedBlockItemStyle(itemWidth=" + iw$String + ", cardColor=" + cc$String + ", cardShape="
                + cardShape + ", titleTextStyle=" + titleTextStyle + ", titleTextTransform=" + titleTextTransform
                + ", titleLines=" + titleLines + ", dateTextStyle=" + dateTextStyle + ", categoryTextStyle="
                + categoryTextStyle + ", dateFormat=" + dateFormat + ", imageScrimGradient=" + imageScrimGradient
                + ", playIconColor=" + pi$String + ", durationTextStyle=" + durationTextStyle + ")";
    }
}
