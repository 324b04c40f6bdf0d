/*
 * Parcelable map settings, with the item zoom level defaulting to 17.7 when not given.
 */
package com.cysanix.maps.core.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MapConfig(
    val requestLocationCallbacks: Boolean,
    val poiPath: String,
    val itemZoomLevel: Float = 17.7f
) : Parcelable
