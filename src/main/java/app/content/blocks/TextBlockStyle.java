/*
 * Holds the look of a text block: text color, link color and font size from the caller, plus a
 * boxed font resource id and a boolean flag. The constructor sets those last two to null and
 * false. Equality, hashing and toString cover all five fields in declaration order.
 */
package app.content.blocks;

import androidx.compose.ui.graphics.Color;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnit;

public final class TextBlockStyle {
    public final Color color;
    public final Color linkColor;
    public final TextUnit fontSize;
    /**
     * Boxed Integer so it can be null, which the constructor always sets. Equality uses areEqual
     * and hashing guards it.
     */
    public final Integer fontResource;
    public final boolean webViewFixNeeded;

    public TextBlockStyle(
        Color color,
        Color linkColor,
        TextUnit fontSize
    ) {
        this.color = color;
        this.linkColor = linkColor;
        this.fontSize = fontSize;
        this.fontResource = null;
        // Always false from this constructor, so two instances built here never differ on this
        // flag.
        this.webViewFixNeeded = false;
    }

    @Override
    
    public final boolean equals(Object other) {
        if (this == other) { return true; } if (!(other instanceof TextBlockStyle)) { return false; }
        var o = (TextBlockStyle) other;
        if (!Intrinsics.areEqual(color, o.color)) { return false; }
        if (!Intrinsics.areEqual(linkColor, o.linkColor)) { return false; }
        if (!Intrinsics.areEqual(fontSize, o.fontSize)) { return false; }
        if (!Intrinsics.areEqual(fontResource, o.fontResource)) { return false; }
        // The boolean is compared last and its result returned directly.
        return webViewFixNeeded == o.webViewFixNeeded;
    }

    @Override
    
    public final int hashCode() {
        int hash = color.hashCode();
        hash = 31 * hash + linkColor.hashCode();
        hash = hash * 31 + fontSize.hashCode();
        // A null fontResource contributes 0, so with the constructor's values this step is just
        // hash*31.
        hash = hash * 31 + (fontResource != null ? fontResource.hashCode() : 0);
        // Boolean.hashCode gives 1237 for false and 1231 for true. Instances built here always add
        // 1237.
        hash = hash * 31 + Boolean.hashCode(webViewFixNeeded);
        return hash;
    }

    @Override
    
    public final String toString() {
        // Color and TextUnit values go through String.valueOf. A null fontResource prints as null.
        var c$String = String.valueOf(color);
        var lc$String = String.valueOf(linkColor);
        var fs$String = String.valueOf(fontSize);
        return "BridgeTextBlockStyle(color=" + c$String + ", linkColor=" + lc$String + ", fontSize=" + fs$String
                + ", fontResource=" + fontResource + ", webViewFixNeeded=" + webViewFixNeeded + ")";
    }
}
