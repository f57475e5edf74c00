/*
 * Adds a Connection: close header to each request so that the socket is not kept for reuse after
 * the response.
 */
package app.network.api

import okhttp3.Interceptor
import okhttp3.Response

class ConnectionCloseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()
        val builder = original.newBuilder()
            .addHeader("Connection", "close")
        val request = builder.build()
        return chain.proceed(request)
    }
}
