/*
 * Pairs two text styles, one for a collection's main title and one for its subtitle, as a value
 * object that is compared, hashed and printed field by field in that order.
 */
package app.content.blocks;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionHeaderBlockStyle {
    public final TextStyle collectionMainTitleTextStyle;
    public final TextStyle collectionSubTitleTextStyle;

    public CollectionHeaderBlockStyle(
        TextStyle collectionMainTitleTextStyle,
        TextStyle collectionSubTitleTextStyle
    ) {
        this.collectionMainTitleTextStyle = collectionMainTitleTextStyle;
        this.collectionSubTitleTextStyle = collectionSubTitleTextStyle;
    }

    @Override
    
    public final boolean equals(Object other) {
        if (this == other) { return true; } if (!(other instanceof CollectionHeaderBlockStyle)) { return false; }
        // Both styles must match pairwise. Two instances with the styles swapped are unequal
        // unless the two styles are themselves equal.
        var o = (CollectionHeaderBlockStyle) other;
        if (!Intrinsics.areEqual(collectionMainTitleTextStyle, o.collectionMainTitleTextStyle)) { return false; }
        if (!Intrinsics.areEqual(collectionSubTitleTextStyle, o.collectionSubTitleTextStyle)) { return false; }
        return true;
    }

    @Override
    
    public final int hashCode() {
        // Main title hash times 31 plus subtitle hash; hashes 10 and 7 give 317. Both styles must
        // be non-null or this throws NullPointerException.
        int hash = collectionMainTitleTextStyle.hashCode();
        hash = 31 * hash + collectionSubTitleTextStyle.hashCode();
        return hash;
    }

    @Override
    
    public final String toString() {
        return "BridgeCollectionHeaderBlockStyle(collectionMainTitleTextStyle=" + collectionMainTitleTextStyle
                + ", collectionSubTitleTextStyle=" + collectionSubTitleTextStyle + ")";
    }
}
