package app.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The shared HTTP client and the JSON converter of the app's Retrofit services.
 */
object HttpClients {

    @JvmStatic
    val defaultClient: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    val converterFactory: Converter.Factory by lazy {
        Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
    }
}
