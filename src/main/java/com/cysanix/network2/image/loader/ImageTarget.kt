package com.cysanix.network2.image.loader

import android.widget.ImageView

/**
 * Where an image request puts its image.
 */
sealed class ImageTarget {

    data class View(val view: ImageView) : ImageTarget()
}
