package retry

import hh.B_2
import hh.I_2

class RetryInterceptor : B_2 {

    override fun a(chain: B_2.a_2): I_2 {
        val request = chain.request()
        val response = chain.a(request)
        // Only a 429 response waits and retries; any other status is returned unchanged.
        if (response.m() != 429) {
            return response
        }
        val retryAfter = response
            .w("Retry-After", "0")
            ?.toLongOrNull() ?: 0L
        Thread.sleep(retryAfter * 1000)
        // Single retry: this second response is returned whatever its status, even 429 again.
        return chain.a(request.j().a())
    }
}
