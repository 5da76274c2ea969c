package app.progress

/** Told the share of a download read so far, as a whole-number percentage. */
fun interface ProgressListener {
    fun onProgress(progress: Long)
}
