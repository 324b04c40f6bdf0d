package app.cricket

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Added to the cricket API clients (not the win-probability one): asks for JSON answers.
 */
object CricketInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
