/*
 * Runnable that loads an image into an ImageView. For urls under the media CDN prefix it adds the
 * view's current width and a webp format to the query. It then hands a URL model and a builder to
 * Utils2.loadImage. The width is read when run executes, not when the loader is built.
 */
package app.di;

import android.net.Uri;
import android.widget.ImageView;

import app.util3.Utils2;

import com.cysanix.network2.image.loader.ImageModel;
import com.cysanix.network2.image.loader.ImageTarget;

import kotlin.text.StringsKt;

public final class ResizedMediaLoader implements Runnable {

    public final boolean $animate;
    public final ImageModel.Local $errorImage;
    public final ImageModel.Local $placeholder;
    public final ImageView $this_loadResizedMedia;
    public final String $url;

    public ResizedMediaLoader(ImageView imageView, ImageModel.Local placeholder, ImageModel.Local errorImage, String url, boolean animate) {
        this.$url = url;
        this.$this_loadResizedMedia = imageView;
        this.$placeholder = placeholder;
        this.$errorImage = errorImage;
        this.$animate = animate;
    }

    @Override
    public final void run() {
        String uri;
        // The prefix test is case-sensitive. For a view 300 px wide, a matching url gains
        // width=300 and format=webp, while any other url passes unchanged.
        if (this.$url == null) uri = null;
        else if (StringsKt.startsWith(this.$url, "https://media-cdn.example/", false)) uri = Uri.parse(this.$url).buildUpon().appendQueryParameter("width", String.valueOf(this.$this_loadResizedMedia.getWidth())).appendQueryParameter("format", "webp").build().toString();
        else uri = this.$url;
        // A null url stays null inside the URL model.
        ImageModel.URL urlImageSource = new ImageModel.URL(uri);

        // Mask 48 defaults only the two callbacks, so the placeholder, the error image and
        // $animate pass through as given.
        Utils2.loadImage(this.$this_loadResizedMedia, new ImageLoaderBuilder(urlImageSource, new ImageTarget.View(this.$this_loadResizedMedia), this.$placeholder, this.$errorImage, this.$animate, 48));
    }
}
