package family.domain

import app.soothing.mode.Product
import family.DorraRixId
import family.ProductSelection

/**
 * Looks a product up in the local product store by its slug; null when it is not stored.
 */
interface FamilyProductDataProvider {
    suspend fun findProduct(slug: String): Product?

    /** The stored family product [dorraRixId] with its product; null when either is not stored. */
    suspend fun findDorraRix(dorraRixId: DorraRixId): ProductSelection?
}
