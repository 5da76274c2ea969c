/*
 * Opens HTTP connections through a supplied request factory: the CDN request passes the stored
 * write key along with the host, while the API request passes only the host.
 */
package analytics.transport

import com.segment.analytics.kotlin.core.RequestFactory
import com.segment.analytics.kotlin.core.e_2
import java.io.IOException

internal class SegmentHttpClient(
    private val writeKey: String,
    private val requestFactory: RequestFactory,
) {

    @Throws(IOException::class)
    fun openCdnConnection(cdnHost: String): HttpConnection = e_2.a(requestFactory.b(cdnHost, writeKey))

    @Throws(IOException::class)
    fun openApiConnection(apiHost: String): HttpConnection = e_2.b(requestFactory.c(apiHost))

}
