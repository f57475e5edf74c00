/*
 * Sets an Authorization header carrying the given token as a Bearer credential on every request,
 * replacing any earlier value.
 */
package app.network.api

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor (val credentials: String):Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
            .header("Authorization", "Bearer $credentials")
        val request = builder.build()
        return chain.proceed(request)
    }
}
