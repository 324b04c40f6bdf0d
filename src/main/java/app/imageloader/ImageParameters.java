package app.imageloader;

import app.util.Helpers;
import fe.c_2;
import n1.h_2;
import s4.g_2;
import u0.d_2;
import x4.k_2;
import z0.r_2;

public final class ImageParameters {
    public final u0.a alignment;
    public final h_2 contentScale;
    public final float alpha;
    public final r_2 colorFilter;
    public final String contentDescription;

    /**
     * Bit 2 of flags replaces alignment with the default, bit 4 replaces contentScale, and bit 8
     * sets alpha to 1. Without bit 8 alpha is 0. For example, flags 14 (2+4+8) defaults both and
     * gives alpha 1.
     */
    public ImageParameters(d_2 alignment, h_2 contentScale, int flags) {
        if ((flags & 2) != 0) {
            alignment = g_2.v;
        }

        if ((flags & 4) != 0) {
            contentScale = k_2.t;
        }

        float alpha = (flags & 8) != 0 ? 1.0F : 0.0F;
        c_2.s(alignment, "alignment");
        c_2.s(contentScale, "contentScale");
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
            if (!c_2.k(this.contentDescription, params.contentDescription)) {
                return false;
            } else if (!c_2.k(this.alignment, params.alignment)) {
                return false;
            } else if (!c_2.k(this.contentScale, params.contentScale)) {
                return false;
            } else if (!c_2.k(this.alpha, params.alpha)) {
                return false;
            } else {
                return c_2.k(this.colorFilter, params.colorFilter);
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
        result = Helpers.hashFloat(this.alpha, ((result * 31 + this.alignment.hashCode()) * 31 + this.contentScale.hashCode()) * 31, 31);
        r_2 filter = this.colorFilter;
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
