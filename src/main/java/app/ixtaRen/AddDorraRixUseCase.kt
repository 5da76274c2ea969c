/*
 * Registers a product for the caller's family. It looks up the product record by slug, saves a
 * registration input that carries one device entry built from the given MAC address and model, and
 * then reports a ProductAdded event. The lookup must succeed before anything is saved, and
 * tracking runs only after saveFamilies returns without throwing.
 */
package app.ixtaRen

import app.data.remote.RemoteUploader
import repository.FamilyProductsRepository
import app.device.handle.NamedDevice
import r42.GetMyFamilyIdUseCase
import app.sensor.state.SensorSnapshot
import app.soothing.mode.ProductSlug
import app.evrero.event.ProductAdded
import family.ChildProfileId
import family.ProductModel
import identifiers.MacAddress
import family.model.RegisterDorraRixInput
import family.naming.RecordRepository
import tracking2.AnalyticsTracker

class AddDorraRixUseCase(
    private val familyProductsRepository: FamilyProductsRepository,
    private val getProductBySlugUseCase: RecordRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val tracker: AnalyticsTracker
) : RemoteUploader {

    override suspend fun uploadFile(
        slug: String,
        productType: ProductModel,
        childProfileId: String?,
        name: String?,
        macAddress: String
    ) {
        // A null lookup result ends the call with IllegalArgumentException, so nothing is saved or
        // tracked for an unknown slug.
        val product = getProductBySlugUseCase.loadRecords(slug, SensorSnapshot.CalraZoRequest())
            ?: throw IllegalArgumentException("AddSwingUseCase - Product with slug ${ProductSlug(slug)} not found")

        // The device entry always gets an empty name, while the registration takes the caller's
        // name. A null childProfileId stays null rather than being wrapped.
        familyProductsRepository.saveFamilies(
            RegisterDorraRixInput(
                product = product,
                familyId = getMyFamilyIdUseCase(),
                childProfileId = childProfileId?.let { ChildProfileId(it) },
                name = name,
                addNamedDeviceInputs = listOf(
                    RegisterDorraRixInput.AddNamedDeviceInput(
                        macAddress = MacAddress(macAddress),
                        name = "",
                        namedDeviceType = productType,
                        namedDeviceSettings = mapProductType(productType)
                    )
                )
            )
        )

        tracker.track(ProductAdded(product.name, product.slug))
    }

    /**
     * Chooses the device settings for a model. Three models are rejected, and because this runs
     * while the input is being built, they fail before saveFamilies is reached.
     */
    private fun mapProductType(type: ProductModel): NamedDevice = when (type) {
        ProductModel.SWING -> NamedDevice.SwingDevice
        ProductModel.CARINA -> NamedDevice.CarinaDevice
        ProductModel.PHOENIX -> NamedDevice.PhoenixDevice
        ProductModel.LYRA -> NamedDevice.LyraDevice
        ProductModel.CHEST_CLIP_2,
        ProductModel.CHEST_CLIP_3,
        ProductModel.SOOTHING_HANDLE -> throw IllegalArgumentException("Unsupported type $type for Soothing Home product.")
    }
}
