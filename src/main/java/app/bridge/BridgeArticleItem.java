/*
 * Value object for one article entry, holding an id, title, hero image URL, category, date and
 * video flag, all fixed at construction. Equality, hashing and the string form all cover the same
 * six fields, so two items built from equal values compare equal and fall into the same hash
 * bucket.
 */
package app.bridge;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeArticleItem {

    public final String id;


    public final String title;


    public final String heroUrl;


    public final String category;


    public final Date date;


    public final boolean isVideo;

    public BridgeArticleItem(String id, String title, String heroUrl, String category, Date date, boolean isVideo) {
        this.id = id;
        this.title = title;
        this.heroUrl = heroUrl;
        this.category = category;
        this.date = date;
        this.isVideo = isVideo;
    }


    /**
     * Compares field by field in declaration order and stops at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal, so missing values match each other.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BridgeArticleItem)) {
            return false;
        } else {
            BridgeArticleItem that = (BridgeArticleItem)other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.heroUrl, that.heroUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.category, that.category)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, that.date)) {
                return false;
            } else {
                return this.isVideo == that.isVideo;
            }
        }
    }


    @Override
    public final int hashCode() {
        // Folds the six fields together with the multiply-by-31 scheme, mapping null to 0 and the
        // flag to 1 or 0. For example, all-null fields with isVideo true give 1, since each
        // earlier step multiplies 0 by 31.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.heroUrl == null ? 0 : this.heroUrl.hashCode());
        result = result * 31 + (this.category == null ? 0 : this.category.hashCode());
        result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
        result = result * 31 + (this.isVideo ? 1 : 0);
        return result;
    }


    @Override
    public final String toString() {
        // Lists every field in declaration order, and null fields print as "null".
        return "BridgeArticleItem(id=" + this.id + ", title=" + this.title + ", heroUrl=" + this.heroUrl + ", category=" + this.category + ", date=" + this.date + ", isVideo=" + this.isVideo + ")";
    }
}
