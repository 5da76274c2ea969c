package productmapper

import app.catalog.Device
import app.product.ProductDocument
import app.soothing.mode.ProductDocumentInfo

/**
 * All three catalog link shapes map to the same ProductDocument url and version hash pair.
 */
internal fun Device.LinkInfo.toLinkFromVariant(): ProductDocumentInfo = ProductDocument(
    url = url,
    versionHash = versionHash,
)

internal fun Device.Link.toLinkFromGallery(): ProductDocumentInfo = ProductDocument(
    url = url,
    versionHash = versionHash,
)

internal fun Device.Reference.toLinkFromPreview(): ProductDocumentInfo = ProductDocument(
    url = url,
    versionHash = versionHash,
)
