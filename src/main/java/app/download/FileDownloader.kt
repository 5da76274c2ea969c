/*
 * Downloads a URL with a blocking OkHttp call, streaming the body into a file; non-2xx responses
 * raise IOException.
 */
package app.download

import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

class FileDownloader(
    private var okHttpClient: OkHttpClient
) {
    fun download(url: String, file: File) {
        val request = Request.Builder()
            .url(url)
            .build()
        val call = okHttpClient.newCall(request)
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("Unexpected response code ${response.code}")
            // Both use blocks close the sink and the response even when writing throws.
            file.sink().buffer().use { sink -> sink.writeAll(response.body!!.source()) }
        }
    }
}
