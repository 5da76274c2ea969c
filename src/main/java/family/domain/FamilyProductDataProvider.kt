package family.domain

import app.soothing.mode.Product

/**
 * Looks a product up in the local product store by its slug; null when it is not stored.
 */
interface FamilyProductDataProvider {
    suspend fun findProduct(slug: String): Product?
}
