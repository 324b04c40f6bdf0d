package app.taltelin

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Added to the tags API client after the logging interceptor: sends the configured credentials
 * with every request.
 */
class CredentialsInterceptor(private val credentials: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("x-api-key", credentials)
            .build()
        return chain.proceed(request)
    }
}
