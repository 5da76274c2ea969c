/*
 * Runs the repository's product sync inside withContext(b0_2.b()). syncProducts takes productSlug
 * first, which is the reverse of sync's own parameter order.
 */
package app.family.products

import Eg.b0_2
import kotlinx.coroutines.withContext
import repository.FamilyProductsRepository
import usecase.FamilyProductsSync

class FamilyProductsSyncImpl(
  private val familyProductsRepository: FamilyProductsRepository,
) : FamilyProductsSync {
  override suspend fun sync(familySlug: String, productSlug: String) =
    withContext(b0_2.b()) {
      familyProductsRepository.syncProducts(productSlug, familySlug)
    }
}
