/*
 * Retrofit endpoint that fetches the POIs under one path segment as a Single list.
 */
package poi

import com.cysanix.maps.core.data.models.Poi
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PoiService {

    @GET("/poi/{path}")
    fun fetchPois(@Path(value = "path") path: String): Single<List<Poi>>
}
