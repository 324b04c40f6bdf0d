package maps

import android.content.Context
import app.adapter.TaggedDelegate
import com.cysanix.hampshire.R
import network.config.NetworkConfig
import poi.PoiService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Holds the map-points repository the map screens share; init runs once at start-up.
 */
object MapsModule {
    lateinit var mapsRepo: TaggedDelegate

    /**
     * The points service is built on the map_points_base_url setting; Poi is read with the
     * kotlinx converter so its "lat"/"lon" names apply.
     */
    fun init(context: Context) {
        val service = Retrofit.Builder()
            .baseUrl(context.getString(R.string.map_points_base_url))
            .addConverterFactory(NetworkConfig.jsonConfig)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PoiService::class.java)
        mapsRepo = TaggedDelegate(service)
    }
}
