/*
 * Bundles fifteen styling values, mostly Compose text styles and colors plus two text transforms,
 * a gradient brush and a date pattern string, named for the title, caption, info line, divider,
 * summary, video overlay and author parts of a hero block. The single constructor assigns every
 * field once, and none can be reassigned afterward. equals, hashCode and toString each walk all
 * fifteen fields in declaration order. As a result, two instances built from equal values compare
 * equal, hash alike and print the same text.
 */
package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Brush;

public final class BridgeHeroBlockStyle {
    public final TextStyle titleTextStyle;
    /**
     * Raw Function1, so neither its argument nor its result type is checked here; equality relies
     * on the function object's own equals.
     */
    public final Function1 titleTextTransform;
    public final TextStyle captionTextStyle;
    public final Color captionBackgroundColor;
    public final TextStyle infoTextStyle;
    public final Color dividerColor;
    public final TextStyle summaryTextStyle;
    public final Function1 summaryTextTransform;
    /**
     * Kept as a plain pattern string; nothing here parses or validates it.
     */
    public final String dateFormat;
    public final Color videoPlayIconColor;
    public final Brush videoScrimGradient;
    public final TextStyle videoDurationTextStyle;
    public final TextStyle authorNameTextStyle;
    public final TextStyle authorTitleTextStyle;
    public final TextStyle authorSocialHandleTextStyle;

    /**
     * Stores each argument unchanged, with no null or range checks; the parameter order matches
     * the field order, which equals, hashCode and toString follow too.
     */
    public BridgeHeroBlockStyle(TextStyle titleTextStyle, Function1 titleTextTransform, TextStyle captionTextStyle, Color captionBackgroundColor, TextStyle infoTextStyle, Color dividerColor, TextStyle summaryTextStyle, Function1 summaryTextTransform, String dateFormat, Color videoPlayIconColor, Brush videoScrimGradient, TextStyle videoDurationTextStyle, TextStyle authorNameTextStyle, TextStyle authorTitleTextStyle, TextStyle authorSocialHandleTextStyle) {
        this.titleTextStyle = titleTextStyle;
        this.titleTextTransform = titleTextTransform;
        this.captionTextStyle = captionTextStyle;
        this.captionBackgroundColor = captionBackgroundColor;
        this.infoTextStyle = infoTextStyle;
        this.dividerColor = dividerColor;
        this.summaryTextStyle = summaryTextStyle;
        this.summaryTextTransform = summaryTextTransform;
        this.dateFormat = dateFormat;
        this.videoPlayIconColor = videoPlayIconColor;
        this.videoScrimGradient = videoScrimGradient;
        this.videoDurationTextStyle = videoDurationTextStyle;
        this.authorNameTextStyle = authorNameTextStyle;
        this.authorTitleTextStyle = authorTitleTextStyle;
        this.authorSocialHandleTextStyle = authorSocialHandleTextStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        // A matching reference returns true before any field comparison.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching the cast.
        if (!(obj instanceof BridgeHeroBlockStyle)) {
            return false;
        }
        BridgeHeroBlockStyle bridgeHeroBlockStyle = (BridgeHeroBlockStyle) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls the left value's
        // equals. The chain stops at the first differing field, checking titleTextStyle first and
        // authorSocialHandleTextStyle last.
        if (!Intrinsics.areEqual(this.titleTextStyle, bridgeHeroBlockStyle.titleTextStyle) || !Intrinsics.areEqual(this.titleTextTransform, bridgeHeroBlockStyle.titleTextTransform) || !Intrinsics.areEqual(this.captionTextStyle, bridgeHeroBlockStyle.captionTextStyle) || !Intrinsics.areEqual(this.captionBackgroundColor, bridgeHeroBlockStyle.captionBackgroundColor) || !Intrinsics.areEqual(this.infoTextStyle, bridgeHeroBlockStyle.infoTextStyle) || !Intrinsics.areEqual(this.dividerColor, bridgeHeroBlockStyle.dividerColor) || !Intrinsics.areEqual(this.summaryTextStyle, bridgeHeroBlockStyle.summaryTextStyle) || !Intrinsics.areEqual(this.summaryTextTransform, bridgeHeroBlockStyle.summaryTextTransform) || !Intrinsics.areEqual(this.dateFormat, bridgeHeroBlockStyle.dateFormat) || !Intrinsics.areEqual(this.videoPlayIconColor, bridgeHeroBlockStyle.videoPlayIconColor) || !Intrinsics.areEqual(this.videoScrimGradient, bridgeHeroBlockStyle.videoScrimGradient) || !Intrinsics.areEqual(this.videoDurationTextStyle, bridgeHeroBlockStyle.videoDurationTextStyle) || !Intrinsics.areEqual(this.authorNameTextStyle, bridgeHeroBlockStyle.authorNameTextStyle) || !Intrinsics.areEqual(this.authorTitleTextStyle, bridgeHeroBlockStyle.authorTitleTextStyle) || !Intrinsics.areEqual(this.authorSocialHandleTextStyle, bridgeHeroBlockStyle.authorSocialHandleTextStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as acc = acc * 31 + next, starting from titleTextStyle. For example,
        // field hashes 1, 2 and 3 for the first three fields give (1 * 31 + 2) * 31 + 3 = 1026,
        // and int overflow wraps silently. Unlike equals, this calls hashCode directly on each
        // field, so every field must be non-null.
        return this.authorSocialHandleTextStyle.hashCode() + (this.authorTitleTextStyle.hashCode() + (this.authorNameTextStyle.hashCode() + (this.videoDurationTextStyle.hashCode() + (this.videoScrimGradient.hashCode() + (this.videoPlayIconColor.hashCode() + (this.dateFormat.hashCode() + (this.summaryTextTransform.hashCode() + (this.summaryTextStyle.hashCode() + (this.dividerColor.hashCode() + (this.infoTextStyle.hashCode() + (this.captionBackgroundColor.hashCode() + (this.captionTextStyle.hashCode() + (this.titleTextTransform.hashCode() + (this.titleTextStyle.hashCode() * 31)) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The three colors are turned into strings first; String.valueOf yields "null" for a null
        // reference.
        String colorString = String.valueOf(this.captionBackgroundColor);
        String colorString2 = String.valueOf(this.dividerColor);
        String colorString3 = String.valueOf(this.videoPlayIconColor);
        // Builds BridgeHeroBlockStyle(name=value, ...) with every field in declaration order and a
        // closing parenthesis.
        StringBuilder builder = new StringBuilder("BridgeHeroBlockStyle(titleTextStyle=");
        builder.append(this.titleTextStyle);
        builder.append(", titleTextTransform=");
        builder.append(this.titleTextTransform);
        builder.append(", captionTextStyle=");
        builder.append(this.captionTextStyle);
        builder.append(", captionBackgroundColor=");
        builder.append(colorString);
        builder.append(", infoTextStyle=");
        builder.append(this.infoTextStyle);
        builder.append(", dividerColor=");
        builder.append(colorString2);
        builder.append(", summaryTextStyle=");
        builder.append(this.summaryTextStyle);
        builder.append(", summaryTextTransform=");
        builder.append(this.summaryTextTransform);
        builder.append(", dateFormat=");
        builder.append(this.dateFormat).append(", videoPlayIconColor=").append(colorString3).append(", videoScrimGradient=");
        builder.append(this.videoScrimGradient);
        builder.append(", videoDurationTextStyle=");
        builder.append(this.videoDurationTextStyle);
        builder.append(", authorNameTextStyle=");
        builder.append(this.authorNameTextStyle);
        builder.append(", authorTitleTextStyle=");
        builder.append(this.authorTitleTextStyle);
        builder.append(", authorSocialHandleTextStyle=");
        builder.append(this.authorSocialHandleTextStyle);
        builder.append(")");
        return builder.toString();
    }
}
