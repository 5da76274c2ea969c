package analytics.transport

import com.segment.analytics.kotlin.core.RequestFactory
import java.net.HttpURLConnection

internal class MobileConnectionFactory : RequestFactory() {

    /**
     * Opens a chunked plain-text output connection to the `/m` path of the given host.
     *
     * @param apiHost The host to connect to
     * @return HttpURLConnection to the specified host
     */
    override fun c(apiHost: String): HttpURLConnection {
        val connection = a("https://$apiHost/m")
        connection.setRequestProperty("Content-Type", "text/plain")
        connection.setDoOutput(true)
        // Zero requests the default chunk length, so the body streams without a known
        // Content-Length.
        connection.setChunkedStreamingMode(0)
        return connection
    }
}
