package app.progress

import Ch.K_2
import Ch.e_2
import Ch.g_2
import Ch.o_2
import Ch.w_2
import percent.PercentCalculator
import hh.C_2
import hh.J

class ProgressResponseBody : J() {
    private var bufferedSource: g_2? = null
    private val progressTracker = PercentCalculator()
    private lateinit var responseBody: J
    private lateinit var progressListener: ProgressListener

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): C_2? {
        return responseBody.contentType()
    }

    /**
     * Must be called before contentLength, contentType or source, because responseBody and
     * progressListener are lateinit and throw until set.
     */
    fun withProgressListener(
        responseBody: J,
        progressListener: ProgressListener
    ): ProgressResponseBody {
        this.responseBody = responseBody
        this.progressListener = progressListener
        return this
    }

    override fun source(): g_2 {
        // The wrapped source is built only once, so repeated source() calls share one
        // ProgressSource and one running byte count.
        if (bufferedSource == null) {
            bufferedSource = w_2.c(wrapSource(responseBody.source()))
        }
        return requireNotNull(bufferedSource)
    }

    private fun wrapSource(source: K_2): K_2 {
        return ProgressSource(source)
    }

    // Reports the download progress to the listener after every read
    private inner class ProgressSource(delegate: K_2) : o_2(delegate) {
        private var bytesRead: Long = 0

        override fun read(sink: e_2, byteCount: Long): Long {
            val b = super.read(sink, byteCount)
            // A result of -1 marks end of stream and adds nothing, but the listener is still told
            // the current percentage.
            bytesRead += if (b != -1L) b else 0L
            progressListener.onProgress(progressTracker.percentOf(bytesRead, responseBody.contentLength()))
            return b
        }
    }
}
