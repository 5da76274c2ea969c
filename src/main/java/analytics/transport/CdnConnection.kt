/*
 * Wraps an HTTP connection with its optional input and output streams, and closing the wrapper
 * disconnects that connection.
 */
package analytics.transport

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection

abstract class HttpConnection(
    val connection: HttpURLConnection,
    val inputStream: InputStream?,
    val outputStream: OutputStream?
) : Closeable {
    @Throws(IOException::class)
    override fun close() {
        connection.disconnect()
    }
}
