/*
 * Holds the options for one image load: the model, the target, placeholder and error images, a
 * loaded callback, an error callback, and whether to fade in. The shorter constructors forward to
 * the full one with a bit mask, and each set bit replaces one argument with its default, so
 * callers pass only what they override. equals, hashCode and toString all work over the same seven
 * fields.
 */
package app.di;

import com.cysanix.network2.image.loader.ImageModel;
import com.cysanix.network2.image.loader.ImageTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderBuilder {
    public final ImageModel model;
    public final ImageTarget target;
    public final ImageModel.Local placeholder;
    public final ImageModel.Local errorImage;
    public final Function0<Unit> onImageLoaded;
    public final Function0<Unit> onImageError;
    public final boolean fade;

    /** The callbacks' default: does nothing. */
    private static final Function0<Unit> NO_CALLBACK = () -> Unit.INSTANCE;

    /** Placeholder, error image and callbacks left at their defaults; fades in. */
    public ImageLoaderBuilder(ImageModel model, ImageTarget target) {
        // 124 is 4+8+16+32+64, so every default bit is set and the null placeholder becomes None.
        this(model, target, null, null, true, 124);
    }

    /** Error image and callbacks left at their defaults; fades in. */
    public ImageLoaderBuilder(ImageModel model, ImageTarget target, ImageModel.Local placeholder) {
        this(model, target, placeholder, null, true, 120);
    }

    /** Callbacks left at their defaults; fades in. */
    public ImageLoaderBuilder(ImageModel model, ImageTarget target, ImageModel.Local placeholder, ImageModel.Local error) {
        this(model, target, placeholder, error, true, 112);
    }

    /**
     * Bit 4 swaps the placeholder for None, bit 8 swaps the error image for None, bits 16 and 32
     * pick NO_CALLBACK for the loaded and error callbacks, and bit 64 forces fade-in. For example,
     * 120 is 8+16+32+64, so only the placeholder argument is kept and everything else takes its
     * default.
     */
    public ImageLoaderBuilder(ImageModel model, ImageTarget target, ImageModel.Local placeholder,
                              ImageModel.Local error, boolean fadeIn, int mask) {

        ImageModel.Local emptyImageSource = ImageModel.Local.None.INSTANCE;
        ImageModel.Local placeholderImage = (mask & 4) != 0 ? emptyImageSource : placeholder;
        ImageModel.Local errorImage = (mask & 8) != 0 ? emptyImageSource : error;
        Function0<Unit> onImageLoaded = (mask & 16) != 0 ? NO_CALLBACK : null;
        Function0<Unit> onImageError = (mask & 32) != 0 ? NO_CALLBACK : null;
        boolean fadeInAnimation = (mask & 64) != 0 ? true : fadeIn;

        // These checks run after the mask is applied, so a null error argument still passes when
        // bit 8 has replaced it.
        Intrinsics.checkNotNullParameter(errorImage, "errorImage");
        Intrinsics.checkNotNullParameter(onImageLoaded, "onImageLoaded");
        Intrinsics.checkNotNullParameter(onImageError, "onImageError");

        this.model = model;
        this.target = target;
        this.placeholder = placeholderImage;
        this.errorImage = errorImage;
        this.onImageLoaded = onImageLoaded;
        this.onImageError = onImageError;
        this.fade = fadeInAnimation;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImageLoaderBuilder)) {
            return false;
        }
        ImageLoaderBuilder imageLoaderBuilder = (ImageLoaderBuilder) object;
        if (!Intrinsics.areEqual(this.model, imageLoaderBuilder.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.target, imageLoaderBuilder.target)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholder, imageLoaderBuilder.placeholder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorImage, imageLoaderBuilder.errorImage)) {
            return false;
        }
        // Callbacks compare by equals, and all default callbacks are the one NO_CALLBACK instance,
        // so two builders using defaults match on these fields.
        if (!Intrinsics.areEqual(this.onImageLoaded, imageLoaderBuilder.onImageLoaded)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onImageError, imageLoaderBuilder.onImageError)) {
            return false;
        }
        return this.fade == imageLoaderBuilder.fade;
    }

    @Override
    public int hashCode() {
        int iHashCode = this.model.hashCode() * 31;
        // Folds the same seven fields that equals compares, multiplying by 31 at each step and
        // counting fade as 1 or 0.
        return (((((iHashCode + this.target.hashCode()) * 31 + this.placeholder.hashCode()) * 31 + this.errorImage.hashCode()) * 31 + this.onImageLoaded.hashCode()) * 31 + this.onImageError.hashCode()) * 31 + (this.fade ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels the placeholder and fade fields as placeholderImage and fadeInAnimation instead
        // of their field names.
        return "ImageLoaderBuilder(model=" + this.model + ", target=" + this.target + ", placeholderImage=" + this.placeholder + ", errorImage=" + this.errorImage + ", onImageLoaded=" + this.onImageLoaded + ", onImageError=" + this.onImageError + ", fadeInAnimation=" + this.fade + ')';
    }
}
