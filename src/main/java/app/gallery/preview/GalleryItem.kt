package app.gallery.preview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A gallery handed to the preview screen in its intent.
 */
@Parcelize
data class GalleryItem(
    val id: String,
    val title: String?,
    val deepLink: String?,
    val images: List<GalleryImage>,
) : Parcelable

@Parcelize
data class GalleryImage(
    val id: String,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val title: String?,
    val caption: String?,
    val link: String?,
    val deepLink: String?,
) : Parcelable
