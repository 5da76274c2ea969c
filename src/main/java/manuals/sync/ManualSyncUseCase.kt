/*
 * Deletes cached PDF manuals that no longer match any product fetched from the network, on the IO
 * dispatcher.
 */
package manuals.sync

import app.manuals.PdfManualCache
import app.sensor.state.SensorSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import product.ProductService

class ManualSyncUseCase(
    private val productRepository: ProductService,
    private val pdfManualFilesAccessor: PdfManualCache,
) {
    /**
     * this function will delete out of date copies of a pdf manual from disk, wasting
     * away space
     */
    suspend fun syncManuals(): Unit = withContext(Dispatchers.IO) {
        val latestProducts = productRepository.getAllProducts(
            source = SensorSnapshot.NetworkSource,
        )
        val downloadedProducts = pdfManualFilesAccessor.listManuals()
        // A cached manual survives only if a server product has the same slug and its manual has
        // the same version hash; a stale hash, a missing manual or an empty server list all mark
        // it for pruning.
        val productsToDelete = downloadedProducts.filter { downloadedProduct ->
            val matchingServerProduct = latestProducts.firstOrNull { serverProduct ->
                serverProduct.slug == downloadedProduct.productSlug &&
                        serverProduct.manual?.versionHash == downloadedProduct.versionHash
            }
            return@filter matchingServerProduct == null
        }
        pdfManualFilesAccessor.prune(productsToDelete)
    }
}
