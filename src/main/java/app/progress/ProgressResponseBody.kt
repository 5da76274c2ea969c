/*
 * Wraps a response body so that reading it reports download progress. withProgressListener
 * supplies the body and the listener. source wraps the body's source once in a counting source.
 */
package app.progress

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import percent.PercentCalculator
import okhttp3.MediaType
import okhttp3.ResponseBody

class ProgressResponseBody : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    private val progressTracker = PercentCalculator()
    private lateinit var responseBody: ResponseBody
    private lateinit var progressListener: ProgressListener

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    /**
     * Must be called before any other method, because the lateinit fields throw on first access if
     * unset.
     */
    fun withProgressListener(
        responseBody: ResponseBody,
        progressListener: ProgressListener
    ): ProgressResponseBody {
        this.responseBody = responseBody
        this.progressListener = progressListener
        return this
    }

    override fun source(): BufferedSource {
        // Created once so every read goes through the same counter; wrapping again would restart
        // the byte count.
        if (bufferedSource == null) {
            bufferedSource = wrapSource(responseBody.source()).buffer()
        }
        return requireNotNull(bufferedSource)
    }

    private fun wrapSource(source: Source): Source {
        return ProgressSource(source)
    }

    // Reports the download progress to the listener after every read
    private inner class ProgressSource(delegate: Source) : ForwardingSource(delegate) {
        private var bytesRead: Long = 0

        override fun read(sink: Buffer, byteCount: Long): Long {
            val b = super.read(sink, byteCount)
            // End of stream returns -1. That adds nothing to the total, but progress is still
            // reported one more time.
            bytesRead += if (b != -1L) b else 0L
            progressListener.onProgress(progressTracker.percentOf(bytesRead, responseBody.contentLength()))
            return b
        }
    }
}
