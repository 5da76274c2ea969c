package productmapper

import app.catalog.Device
import app.product.ProductDocument
import app.soothing.mode.ProductDocumentInfo

/**
 * All three catalog link shapes map to the same ProductDocument name and url pair.
 */
internal fun Device.LinkInfo.toLinkFromVariant(): ProductDocumentInfo = ProductDocument(
    name = name,
    url = url,
)

internal fun Device.Link.toLinkFromGallery(): ProductDocumentInfo = ProductDocument(
    name = name,
    url = url,
)

internal fun Device.Reference.toLinkFromPreview(): ProductDocumentInfo = ProductDocument(
    name = name,
    url = url,
)
