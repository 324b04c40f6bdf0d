/*
 * A point of interest that reads from JSON with "lat" and "lon" keys, can be parcelled, and acts
 * as a map cluster item. Its title and snippet come from the "en" entries of its localized name
 * and description maps. Helpers convert such string maps to and from a Bundle.
 */
package com.cysanix.maps.core.data.models

import android.os.Bundle
import android.os.Parcelable
import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.HashMap

@Serializable
@Parcelize
class Poi(
    @SerialName("lat")
    val latitude: Double = 0.0,
    @SerialName("lon")
    val longitude: Double = 0.0,
    val type: String = "",
    val name: Map<String, String>? = null,
    val tags: Array<String>? = null,
    val description: Map<String, String>? = null,
    val imageUrl: String? = null,
    var category: PoiCategory? = null
) : ClusterItem, Parcelable {
    override fun getPosition(): LatLng = LatLng(latitude, longitude)
    /**
     * Empty when the name map is null or has no "en" key, and the same holds for the snippet.
     */
    override fun getTitle(): String = name?.get("en") ?: ""
    override fun getSnippet(): String = description?.get("en") ?: ""
    override fun getZIndex(): Float? = null

    /**
     * Member extension, so it can only be called with a Poi in scope; each key becomes a string
     * entry.
     */
    fun Map<String, String>.toBundle(): Bundle = Bundle().apply {
        this@toBundle.keys.forEach {
            putString(it, this@toBundle.get(it))
        }
    }

    /**
     * The reverse of toBundle, kept in the companion so it needs no Poi instance.
     */
    companion object {
        // Missing or non-string values become empty strings
        fun mapFromBundle(input: Bundle): Map<String, String> =
            input.keySet().fold(HashMap<String, String>()) { map, key ->
                map[key] = input.getString(key) ?: ""
                map
            }
    }
}
