package app.content.blocks;

import graphics.Color;
import kotlin.jvm.internal.Intrinsics;
import units.TextSizes;

/**
 * Colors and font size for a text block. The constructor always sets fontResource to null and
 * webViewFixNeeded to false.
 */
public final class TextBlockStyle {
    public final long color;
    public final long linkColor;
    public final long fontSize;
    public final Integer fontResource;
    public final boolean webViewFixNeeded;

    public TextBlockStyle(
        long color,
        long linkColor,
        long fontSize
    ) {
        this.color = color;
        this.linkColor = linkColor;
        this.fontSize = fontSize;
        // This is always null from this constructor. hashCode maps it to 0 with an explicit check
        // instead of calling hashCode on it.
        this.fontResource = null;
        this.webViewFixNeeded = false;
    }

    @Override
    
    public final boolean equals(Object other) {
        if (this == other) { return true; } if (!(other instanceof TextBlockStyle)) { return false; }
        var o = (TextBlockStyle) other;
        if (!Color.equalsColor(color, o.color)) { return false; }
        if (!Color.equalsColor(linkColor, o.linkColor)) { return false; }
        if (!TextSizes.equalsSize(fontSize, o.fontSize)) { return false; }
        if (!Intrinsics.areEqual(fontResource, o.fontResource)) { return false; }
        return webViewFixNeeded == o.webViewFixNeeded;
    }

    @Override
    
    public final int hashCode() {
        int hash = Color.hashColor(color);
        hash = 31 * hash + Color.hashColor(linkColor);
        // fontSize is a long, and Long.hashCode folds its two halves as value ^ (value >>> 32).
        // For example, 5 hashes to 5.
        hash = hash * 31 + Long.hashCode(fontSize);
        hash = hash * 31 + (fontResource != null ? fontResource.hashCode() : 0);
        hash = hash * 31 + Boolean.hashCode(webViewFixNeeded);
        return hash;
    }

    @Override
    
    public final String toString() {
        var c$String = Color.toText(color);
        var lc$String = Color.toText(linkColor);
        var fs$String = TextSizes.sizeText(fontSize);
        return "BridgeTextBlockStyle(color=" + c$String + ", linkColor=" + lc$String + ", fontSize=" + fs$String
                + ", fontResource=" + fontResource + ", webViewFixNeeded=" + webViewFixNeeded + ")";
    }
}
