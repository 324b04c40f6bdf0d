package app.di;

import eg.Action;

import k5.AttributeResolver;

/**
 * Image request value. equals compares every field, so equal requests for one URL and view are
 * interchangeable.
 */
public final class ImageLoaderBuilder {
    public final AttributeResolver model;
    public final ImageViewTarget view;
    public final ImageSource placeholderImage;
    public final ImageSource errorImage;
    public final Action onImageLoaded;
    public final Action onImageError;
    public final boolean fadeInAnimation;

    /**
     * Each set mask bit replaces an argument with a default: 4 the placeholder, 8 the error image,
     * 16 and 32 the callbacks, 64 forces fade-in.
     */
    public ImageLoaderBuilder(UrlImageSource urlImageSource, ImageViewTarget imageViewTarget, ImageSource placeholder,
                              ImageSource error, boolean fadeIn, int mask) {

        EmptyImageSource emptyImageSource = EmptyImageSource.INSTANCE;
        ImageSource placeholderImage = (mask & 4) != 0 ? emptyImageSource : placeholder;
        ImageSource errorImage = (mask & 8) != 0 ? emptyImageSource : error;
        // There are no callback arguments: a clear bit 16 or 32 gives null, not a passed-in value.
        Action onImageLoaded = (mask & 16) != 0 ? DefaultImageCallback.ON_IMAGE_LOADED : null;
        Action onImageError = (mask & 32) != 0 ? DefaultImageCallback.ON_IMAGE_ERROR : null;
        // Bit 64 can only turn fade-in on, never off.
        boolean fadeInAnimation = (mask & 64) != 0 ? true : fadeIn;

        fe.c_2.s(errorImage, "errorImage");
        fe.c_2.s(onImageLoaded, "onImageLoaded");
        fe.c_2.s(onImageError, "onImageError");

        this.model = urlImageSource;
        this.view = imageViewTarget;
        this.placeholderImage = placeholderImage;
        this.errorImage = errorImage;
        this.onImageLoaded = onImageLoaded;
        this.onImageError = onImageError;
        this.fadeInAnimation = fadeInAnimation;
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
        if (!fe.c_2.k(this.model, imageLoaderBuilder.model)) {
            return false;
        }
        if (!fe.c_2.k(this.view, imageLoaderBuilder.view)) {
            return false;
        }
        if (!fe.c_2.k(this.placeholderImage, imageLoaderBuilder.placeholderImage)) {
            return false;
        }
        if (!fe.c_2.k(this.errorImage, imageLoaderBuilder.errorImage)) {
            return false;
        }
        if (!fe.c_2.k(this.onImageLoaded, imageLoaderBuilder.onImageLoaded)) {
            return false;
        }
        if (!fe.c_2.k(this.onImageError, imageLoaderBuilder.onImageError)) {
            return false;
        }
        return this.fadeInAnimation == imageLoaderBuilder.fadeInAnimation;
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 hash over the same fields that equals compares. Every field is
        // dereferenced, so each must be non-null here.
        int iHashCode = this.model.hashCode() * 31;
        return (((((iHashCode + this.view.hashCode()) * 31 + this.placeholderImage.hashCode()) * 31 + this.errorImage.hashCode()) * 31 + this.onImageLoaded.hashCode()) * 31 + this.onImageError.hashCode()) * 31 + (this.fadeInAnimation ? 1 : 0);
    }

    @Override
    public String toString() {
        // The view field is printed under the label target.
        return "ImageLoaderBuilder(model=" + this.model + ", target=" + this.view + ", placeholderImage=" + this.placeholderImage + ", errorImage=" + this.errorImage + ", onImageLoaded=" + this.onImageLoaded + ", onImageError=" + this.onImageError + ", fadeInAnimation=" + this.fadeInAnimation + ')';
    }
}
