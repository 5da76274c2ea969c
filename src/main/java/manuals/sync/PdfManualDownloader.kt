/*
 * Looks up the cached manual file for a product slug and version hash on the IO dispatcher.
 */
package manuals.sync

import app.manuals.PdfManualCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfManualDownloader(
    private val pdfManualFilesAccessor: PdfManualCache,
) {
    suspend fun fetchManual(productSlug: String, versionHash: String) = withContext(Dispatchers.IO) {
        pdfManualFilesAccessor.manualFile(productSlug, versionHash)
    }
}
