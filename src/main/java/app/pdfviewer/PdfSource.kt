/*
 * Describes where a PDF comes from; only cached URLs exist.
 */
package app.pdfviewer

import java.io.File

sealed interface PdfSource {
    data class CachedUrlProvider(
        val url: String,
        val filePath: File,
        private val bitmapScale: Int = 2
    ) : PdfSource
}
