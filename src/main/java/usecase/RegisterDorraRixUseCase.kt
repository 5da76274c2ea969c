package usecase

import app.evrero.event.ProductAdded
import app.soothing.mode.Product
import family.ChildProfileId
import family.DorraRixId
import family.model.RegisterDorraRixInput
import r42.GetMyFamilyIdUseCase
import repository.FamilyProductsRepository
import tracking2.AnalyticsTracker

/**
 * Registers a product in the user's family before any of its devices is set up, as
 * app.ixtaRen.AddDorraRixUseCase does with one device.
 */
class RegisterDorraRixUseCase(
    private val familyProductsRepository: FamilyProductsRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val tracker: AnalyticsTracker,
) {
    /** The new family product's id. */
    suspend fun execute(product: Product, childProfileId: String?, name: String?): DorraRixId {
        val dorraRixId = familyProductsRepository.saveFamilies(
            RegisterDorraRixInput(
                product = product,
                familyId = getMyFamilyIdUseCase(),
                childProfileId = childProfileId?.let { ChildProfileId(it) },
                name = name,
            )
        )
        tracker.track(ProductAdded(product.name, product.slug))
        return dorraRixId
    }
}
