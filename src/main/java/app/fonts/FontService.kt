/*
 * Declares a Retrofit call that downloads a font from a caller-supplied URL as a raw body.
 */
package app.fonts

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface FontService {
    @GET
    suspend fun fetchFont(@Url fontPath: String): ResponseBody
}
