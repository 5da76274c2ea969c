/*
 * Sends two calls to the help desk server through an OkHttp client whose only interceptor is
 * RetryInterceptor, after limiting the server to one request per one-second window. The first call
 * uses up the allowance, so the second is rate-limited and must still end with 200 once the
 * interceptor retries it. The finally block restores the limit of 100 requests per 60 seconds even
 * if an assertion fails.
 */
package retry

import androidx.test.ext.junit.runners.AndroidJUnit4
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.StandInServers

/** A 429 from the help desk is waited out and asked again once. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class RetryInterceptorTest {

    @Test
    fun rateLimitedRequestIsRetriedAfterTheServersDelay() {
        StandInServers.start()
        val client = OkHttpClient.Builder().addInterceptor(RetryInterceptor()).build()
        val request = Request.Builder().url(StandInServers.helpDesk.baseUrl + "api/v2/ticket_fields")
            .header("Authorization", Credentials.basic("retry-test-key", "X")).build()
        StandInServers.helpDesk.requestsPerWindow = 1
        StandInServers.helpDesk.windowSeconds = 1
        try {
            assertEquals(200, client.newCall(request).execute().use { it.code })
            assertEquals(200, client.newCall(request).execute().use { it.code })
        } finally {
            StandInServers.helpDesk.requestsPerWindow = 100
            StandInServers.helpDesk.windowSeconds = 60
        }
    }
}
