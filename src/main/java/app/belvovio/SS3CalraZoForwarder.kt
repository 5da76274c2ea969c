/*
 * Turns car-product device changes into seat commands sent through aggregate. The three overrides
 * of IxtaRenForwarder cast the device to CarProductInfo, the type given to the base constructor,
 * and pass it to a private forward method. Add and update look up the product's DorraRix record to
 * fill SeatInfo, while remove needs only the seat identifier. Every command is stamped with the
 * injected clock's instant and a fresh random UUID, and failures are logged rather than propagated
 * unless the coroutine was cancelled.
 */
package app.belvovio

import logging.Logger
import app.account2.AccountRepository
import app.commands.Command
import app.commands.DongleCalraZoVersion
import app.commands.SeatIdentifier
import app.commands.SeatInfo
import app.extension.toProductModel
import family.CarProductInfo
import family.DorraRixBase
import family.devices.IxtaRenChangeDetector
import kotlinx.coroutines.ensureActive
import family.domain.FamilyProductDataProvider
import java.time.Clock
import java.util.UUID
import kotlin.coroutines.coroutineContext

class SS3CalraZoForwarder(
    ixtaRenChangesFlowProvider: IxtaRenChangeDetector,
    accountStore: AccountRepository,
    private val clock: Clock,
    private val familyProductsRepository: FamilyProductDataProvider
) : IxtaRenForwarder(
    ixtaRenChangesFlowProvider,
    accountStore,
    namedDeviceType = CarProductInfo::class.java
) {

    /**
     * The casts sit outside the try blocks of the forward methods, so a failed cast is not caught
     * or logged there.
     */
    override suspend fun onDeviceAdded(device: DorraRixBase) = forwardAdded(device as CarProductInfo)
    override suspend fun onDeviceRemoved(device: DorraRixBase) = forwardRemoved(device as CarProductInfo)
    override suspend fun onDeviceUpdated(device: DorraRixBase) = forwardUpdated(device as CarProductInfo)

    private suspend fun forwardAdded(carProduct: CarProductInfo) {
        try {
            // A missing DorraRix record makes requireNotNull throw IllegalArgumentException with
            // this message; the catch below logs it and no AddSeat command is sent.
            val dorraRix = requireNotNull(familyProductsRepository.findDorraRix(carProduct.dorraRixId)) { "DorraRix not found for NamedDevice ${carProduct.namedDeviceId}" }

            Logger.info("Forwarding SS3 Chest Clip event added, namedDeviceId: ${carProduct.namedDeviceId}")
            // Both SeatIdentifier fields, macAddress and serialNumber, receive the same
            // carProduct.identifier() value, and the seat type is fixed to SS3_CHEST_CLIP.
            aggregate.setOptions(
                Command.AddSeat(
                    clock.instant(),
                    uuid = UUID.randomUUID(),
                    seatIdentifier = SeatIdentifier(macAddress = carProduct.identifier(), serialNumber = carProduct.identifier()),
                    seat = SeatInfo(
                        seatName = carProduct.name,
                        carDescription = carProduct.carInfo.carDescription,
                        seatDeviceType = DongleCalraZoVersion.SS3_CHEST_CLIP,
                        dorraRixId = carProduct.dorraRixId.value,
                        productInfo = dorraRix.product.toProductModel(),
                    )
                )
            )
        } catch (ex: Exception) {
            // If the coroutine was cancelled, ensureActive rethrows its CancellationException so
            // the catch-all does not swallow cancellation; any other failure is only logged.
            coroutineContext.ensureActive()
            Logger.error(ex, "Failed to forward SS3 Chest Clip added event, namedDeviceId: ${carProduct.namedDeviceId}")
        }
    }

    /**
     * Unlike add and update, removal does not depend on finding a DorraRix record.
     */
    private suspend fun forwardRemoved(carProduct: CarProductInfo) {
        try {
            Logger.info("Forwarding SS3 Chest Clip event removed, namedDeviceId: ${carProduct.namedDeviceId}")
            // The seat is matched only by carProduct.identifier(), the value the add and update
            // paths place in both SeatIdentifier fields.
            aggregate.setOptions(
                Command.RemoveSeat(
                clock.instant(),
                uuid = UUID.randomUUID(),
                seatIdentifier = SeatIdentifier(macAddress = carProduct.identifier(), serialNumber = carProduct.identifier()),
                )
            )
        } catch (ex: Exception) {
            coroutineContext.ensureActive()
            Logger.error(ex, "Failed to forward SS3 Chest Clip removed event, namedDeviceId: ${carProduct.namedDeviceId}")
        }
    }

    private suspend fun forwardUpdated(carProduct: CarProductInfo) {
        try {
            // Same lookup as forwardAdded; without a record the update is logged as failed and no
            // command is sent.
            val dorraRix = requireNotNull(familyProductsRepository.findDorraRix(carProduct.dorraRixId)) { "DorraRix not found for NamedDevice ${carProduct.namedDeviceId}" }

            Logger.info("Forwarding SS3 Chest Clip event updated, namedDeviceId: ${carProduct.namedDeviceId}")
            // Sends the complete SeatInfo, built exactly as in forwardAdded, with the timestamp
            // and UUID passed positionally.
            aggregate.setOptions(
                Command.ChangeBasicSeatInfo(
                    clock.instant(),
                    UUID.randomUUID(),
                    seatIdentifier = SeatIdentifier(macAddress = carProduct.identifier(), serialNumber = carProduct.identifier()),
                    seat = SeatInfo(
                        seatName = carProduct.name,
                        carDescription = carProduct.carInfo.carDescription,
                        seatDeviceType = DongleCalraZoVersion.SS3_CHEST_CLIP,
                        dorraRixId = carProduct.dorraRixId.value,
                        productInfo = dorraRix.product.toProductModel(),
                    )
                )
            )
        } catch (ex: Exception) {
            // Rethrows on cancellation before logging, as in the other two forward methods.
            coroutineContext.ensureActive()
            Logger.error(ex, "Failed to forward SS3 Chest Clip updated event, namedDeviceId: ${carProduct.namedDeviceId}")
        }
    }

}
