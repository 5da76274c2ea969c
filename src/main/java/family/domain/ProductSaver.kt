package family.domain

import app.soothing.mode.Product

/** Stores catalogue products locally. */
fun interface ProductSaver {
    suspend fun saveProducts(products: List<Product>)
}
