/*
 * Value object bundling an image source, placeholder and error targets, and two flags, with
 * field-by-field equality so equal requests compare and hash alike.
 */
package app.imageloader;

import app.links.LinkTarget;
import app.links.UrlLink;
import app.links.UrlTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderParams {
    public final LinkTarget data;
    public final UrlTarget placeholder;
    public final UrlTarget error;
    public final boolean crossFade;
    public final boolean resizeBridgeImages;

    /**
     * Placeholder and error are checked non-null before any field is set; data may be null.
     */
    public ImageLoaderParams(UrlLink data, UrlTarget placeholder, UrlTarget error, boolean crossFade, boolean resizeBridgeImages) {
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(error, "error");
        this.data = data;
        this.placeholder = placeholder;
        this.error = error;
        this.crossFade = crossFade;
        this.resizeBridgeImages = resizeBridgeImages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageLoaderParams)) {
            return false;
        } else {
            ImageLoaderParams params = (ImageLoaderParams) other;
            // Fields are compared in declaration order, stopping at the first difference;
            // Intrinsics.areEqual treats two nulls as equal, so two instances with null data can
            // still match.
            if (!Intrinsics.areEqual(this.data, params.data)) {
                return false;
            } else if (!Intrinsics.areEqual(this.placeholder, params.placeholder)) {
                return false;
            } else if (!Intrinsics.areEqual(this.error, params.error)) {
                return false;
            } else if (this.crossFade != params.crossFade) {
                return false;
            } else {
                return this.resizeBridgeImages == params.resizeBridgeImages;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Null data counts as 0 and each flag as 1 or 0; with null data, placeholder hash 1, error
        // hash 2 and both flags false: ((0*31+1)*31+2)=33, then 33*31=1023, then 1023*31=31713.
        return (((((this.data == null ? 0 : this.data.hashCode()) * 31 + this.placeholder.hashCode()) * 31 + this.error.hashCode()) * 31 + (this.crossFade ? 1 : 0)) * 31) + (this.resizeBridgeImages ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ImageLoaderParams(data=" + this.data + ", placeholder=" + this.placeholder + ", error=" + this.error + ", crossFade=" + this.crossFade + ", resizeBridgeImages=" + this.resizeBridgeImages + ')';
    }
}
