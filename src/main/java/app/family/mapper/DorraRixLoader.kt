package app.family.mapper

import app.family.model.DorraRixEntity
import family.ProductSelection
import family.domain.FamilyProductDataProvider
import family.model.DorraRix

/**
 * Turns a stored family product into the family's product with its catalogue product; null when
 * that product is not stored.
 */
class DorraRixLoader(private val provider: FamilyProductDataProvider) {

    suspend fun fetchProductDetails(entity: DorraRixEntity): ProductSelection? {
        val product = provider.findProduct(entity.productSlug.value) ?: return null
        return DorraRix(entity.id, product, entity.childProfileId, entity.familyId)
    }
}
