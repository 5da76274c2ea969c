/*
 * Retries a request once after an HTTP 429 reply, waiting the number of seconds given in its
 * Retry-After header, and returns the second reply whatever its code.
 */
package retry

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code != 429) {
            return response
        }
        val retryAfter = response
            .header("Retry-After", "0")
            ?.toLongOrNull() ?: 0L
        response.close()
        // A header of "3" waits 3000 ms; a missing or non-numeric one waits 0.
        Thread.sleep(retryAfter * 1000)
        return chain.proceed(request.newBuilder().build())
    }
}
