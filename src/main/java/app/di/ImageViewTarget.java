/*
 * Value wrapper around an ImageView. Equality is decided by fe.c_2.k on the two views, the hash is
 * the view's own, and toString prints View(value=...).
 */
package app.di;

import android.widget.ImageView;

public final class ImageViewTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImageViewTarget)) {
            return false;
        }
        return fe.c_2.k(this.view, ((ImageViewTarget) object).view);
    }

    @Override
    public int hashCode() {
        return this.view.hashCode();
    }

    @Override
    public String toString() {
        return "View(value=" + this.view + ')';
    }
}
