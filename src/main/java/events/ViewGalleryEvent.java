/*
 * A PollEvent holding a required gallery block and an optional current image block; both take part
 * in equality, hashing and toString.
 */
package events;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import kotlin.jvm.internal.Intrinsics;

public final class ViewGalleryEvent extends PollEvent {
    public final ContentBlock.GalleryBlock galleryBlock;
    /**
     * May be null; equals treats two null images as equal and hashCode counts null as 0.
     */
    public final ContentBlock.ImageBlock currentImage;

    public ViewGalleryEvent(ContentBlock.GalleryBlock galleryBlock, ContentBlock.ImageBlock imageBlock) {
        super();
        // Only galleryBlock is checked; imageBlock is stored as given, null included.
        Intrinsics.checkNotNullParameter(galleryBlock, "galleryBlock");
        this.galleryBlock = galleryBlock;
        this.currentImage = imageBlock;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewGalleryEvent)) {
            return false;
        }
        ViewGalleryEvent viewGalleryEvent = (ViewGalleryEvent) other;
        if (!Intrinsics.areEqual(this.galleryBlock, viewGalleryEvent.galleryBlock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentImage, viewGalleryEvent.currentImage)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: a gallery hash of 2 with no image gives 62, and with an image hash of 5 gives
        // 67.
        int hashCode = this.galleryBlock.hashCode() * 31;
        ContentBlock.ImageBlock imageBlock = this.currentImage;
        return hashCode + (imageBlock == null ? 0 : imageBlock.hashCode());
    }

    public final String toString() {
        return "ViewGalleryEvent(galleryBlock=" + this.galleryBlock + ", currentImage=" + this.currentImage + ")";
    }
}
