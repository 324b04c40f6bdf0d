package app.di;

import android.net.Uri;
import android.widget.ImageView;

import app.util3.Utils2;

import ti.StringUtils;

/**
 * Reads the view width when run, not when built, so a width of 0 is sent unchanged.
 */
public final class ResizedMediaLoader implements Runnable {

    public final boolean $animate;
    public final ImageSource $errorImage;
    public final ImageSource $placeholder;
    public final ImageView $this_loadResizedMedia;
    public final String $url;

    public ResizedMediaLoader(ImageView imageView, ImageSource placeholder, ImageSource errorImage, String url, boolean animate) {
        this.$url = url;
        this.$this_loadResizedMedia = imageView;
        this.$placeholder = placeholder;
        this.$errorImage = errorImage;
        this.$animate = animate;
    }

    @Override
    public final void run() {
        String uri;
        if (this.$url == null) uri = null;
        else if (StringUtils.p1(this.$url, "https://media-cdn.example/", false)) uri = Uri.parse(this.$url).buildUpon().appendQueryParameter("width", String.valueOf(this.$this_loadResizedMedia.getWidth())).appendQueryParameter("format", "webp").build().toString();
        else uri = this.$url;
        // A null url stays null inside UrlImageSource.
        UrlImageSource urlImageSource = new UrlImageSource(uri);

        // Mask 48 sets bits 16 and 32, so both default callbacks are used. Placeholder, error
        // image and animate pass through.
        Utils2.loadImage(this.$this_loadResizedMedia, new ImageLoaderBuilder(urlImageSource, new ImageViewTarget(this.$this_loadResizedMedia), this.$placeholder, this.$errorImage, this.$animate, 48));
    }
}
