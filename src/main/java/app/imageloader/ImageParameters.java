package app.imageloader;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.internal.Intrinsics;

public final class ImageParameters {
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final String contentDescription;

    /**
     * Bit 2 of flags replaces alignment with the default, bit 4 replaces contentScale, and bit 8
     * sets alpha to 1. Without bit 8 alpha is 0. For example, flags 14 (2+4+8) defaults both and
     * gives alpha 1.
     */
    public ImageParameters(Alignment alignment, ContentScale contentScale, int flags) {
        if ((flags & 2) != 0) {
            alignment = Alignment.Companion.getCenter();
        }

        if ((flags & 4) != 0) {
            contentScale = ContentScale.Companion.getFit();
        }

        float alpha = (flags & 8) != 0 ? 1.0F : 0.0F;
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        Intrinsics.checkNotNullParameter(contentScale, "contentScale");
        // contentDescription and colorFilter are always null from this constructor.
        this.contentDescription = null;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageParameters)) {
            return false;
        } else {
            ImageParameters params = (ImageParameters) other;
            if (!Intrinsics.areEqual(this.contentDescription, params.contentDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.alignment, params.alignment)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contentScale, params.contentScale)) {
                return false;
            } else if (Float.compare(this.alpha, params.alpha) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(this.colorFilter, params.colorFilter);
            }
        }
    }

    @Override
    public final int hashCode() {
        int filterHash = 0;
        String description = this.contentDescription;
        int result;
        if (description == null) {
            result = 0;
        } else {
            result = description.hashCode();
        }

        // Hashes the same fields equals compares, so equal instances hash alike. A null
        // description or filter contributes 0.
        result = (((result * 31 + this.alignment.hashCode()) * 31 + this.contentScale.hashCode()) * 31 + Float.hashCode(this.alpha)) * 31;
        ColorFilter filter = this.colorFilter;
        if (filter != null) {
            filterHash = filter.hashCode();
        }

        return result + filterHash;
    }

    @Override
    public final String toString() {
        return "ImageParameters(contentDescription=" + this.contentDescription + ", alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
