/*
 * Registers a product for the caller's family and a child profile, then sends a ProductAdded
 * analytics event. The family id is fetched first because the registration input needs it, and the
 * event is sent only after register returns.
 */
package app.family.products

import app.soothing.mode.Product
import app.evrero.event.ProductAdded
import family.DorraRixId
import family.model.RegisterDorraRixInput
import family.products.usecase.TrackFamilyProductUseCase
import family.repository.FamilyProductsRepository
import r42.GetMyFamilyIdUseCase
import tracking2.AnalyticsTracker

/**
 * @property familyProductsRepository Required to register product
 * @property getMyFamilyIdUseCase Required to get familyId
 * @property tracker Tracks the added product
 */
class DorraRixTracker(
    private val familyProductsRepository: FamilyProductsRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val tracker: AnalyticsTracker
) : TrackFamilyProductUseCase {
    override suspend fun trackProduct(
        product: Product,
        childProfileId: String,
        name: String,
    ): DorraRixId {
        // If this lookup throws, nothing is registered or tracked.
        val familyId = getMyFamilyIdUseCase()

        // The event is sent inside also, so the id from register is returned unchanged, and a
        // register call that throws sends no event.
        return familyProductsRepository.register(
            RegisterDorraRixInput(
                product = product,
                familyId = familyId,
                childProfileId = childProfileId,
                name = name
            )
        )
            .also { tracker.track(ProductAdded(productName = product.name, productId = product.slug)) }
    }
}
