package app.data.remote

import family.ProductModel

/**
 * Registers a product of the catalogue slug with one named device of the given MAC address in the
 * user's family; without a name the product's own name is used.
 */
interface RemoteUploader {
    suspend fun uploadFile(
        slug: String,
        productType: ProductModel,
        childProfileId: String?,
        name: String?,
        macAddress: String,
    )
}
