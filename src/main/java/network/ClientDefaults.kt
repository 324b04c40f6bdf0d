package network

import network.config.NetworkConfig
import okhttp3.OkHttpClient
import retrofit2.Converter
import java.util.concurrent.TimeUnit

/** The HTTP client and JSON converter shared by the ticketing services. */
object ClientDefaults {
    val defaultClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    val converterFactory: Converter.Factory
        get() = NetworkConfig.jsonConfig
}
