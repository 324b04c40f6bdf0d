/*
 * Parcelable placement of an overlay resource: position, bearing and width on the map.
 */
package com.cysanix.maps.core.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MapOverlayConfig(
    val overlayResource: Int,
    val latitude: Double,
    val longitude: Double,
    val bearing: Float,
    val width: Float
) : Parcelable
