package com.cysanix.network2.image.loader

import androidx.annotation.DrawableRes

/**
 * What an image request loads: a URL, or a local resource; None loads nothing.
 */
sealed class ImageModel {

    data class URL(val url: String?) : ImageModel()

    sealed class Local : ImageModel() {

        data class Resource(@DrawableRes val resId: Int) : Local()

        object None : Local()
    }
}
