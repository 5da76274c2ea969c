/*
 * Turns named-device changes delivered by the base forwarder into timestamped clip events passed
 * to the aggregate controller. Each overridden hook casts its device and hands it to a sync
 * method. The add and update paths look up the device's DorraRix to attach product info, while the
 * remove path needs only the identifier built from the MAC address. Each sync method catches and
 * logs its own failure, so one failing device does not stop the rest of a batch.
 */
package app.belvovio

import app.account2.AccountRepository
import app.commands.ClipIdentifier
import app.commands.SS2ClipInfo
import app.commands.TimedEvent
import app.extension.toProductModel
import family.DorraRixBase
import family.NamedDevice
import family.devices.IxtaRenChangeDetector
import family.domain.FamilyProductDataProvider
import kotlinx.coroutines.ensureActive
import logging.Logger
import java.time.Clock
import kotlin.coroutines.coroutineContext

/**
 * The clock supplies every event's timestamp, so a fixed Clock makes the emitted timestamps
 * deterministic.
 */
class CalraZoForwarder(
    accountStore: AccountRepository,
    ixtaRenChangesFlowProvider: IxtaRenChangeDetector,
    private val familyProductsRepository: FamilyProductDataProvider,
    private val clock: Clock,
) : IxtaRenForwarder(
        ixtaRenChangesFlowProvider = ixtaRenChangesFlowProvider,
        accountStore = accountStore,
        namedDeviceType = NamedDevice::class.java,
    ) {

    /**
     * The base class filters each batch by NamedDevice::class.java before calling these hooks, so
     * the casts hold on that path. These overrides are public, which widens the base's protected
     * visibility.
     */
    public override suspend fun onDeviceAdded(device: DorraRixBase) = syncAdded(device as NamedDevice)
    public override suspend fun onDeviceRemoved(device: DorraRixBase) = syncRemoved(device as NamedDevice)
    public override suspend fun onDeviceUpdated(device: DorraRixBase) = syncUpdated(device as NamedDevice)
    protected suspend fun syncAdded(namedDevice: NamedDevice) {
        try {
            // A missing DorraRix makes requireNotNull throw IllegalArgumentException, which the
            // catch below logs, so no added event is sent for that device.
            val dorraRix = requireNotNull(familyProductsRepository.findDorraRix(namedDevice.dorraRixId)) {
                "DorraRix not found for NamedDevice ${namedDevice.id}"
            }
            Logger.info("Syncing SS2 Chest Clip added namedDeviceId: ${namedDevice.id}")
            aggregate.setListener(
                TimedEvent.SS2ClipAdded(
                    timestamp = clock.instant(),
                    identifier = ClipIdentifier(namedDevice.macAddress.value),
                    clipInfo = SS2ClipInfo(
                        name = namedDevice.name,
                        dorraRixId = namedDevice.dorraRixId.value,
                        productInfo = dorraRix.product.toProductModel()
                    )
                )
            )
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled, so cancellation is not logged as an
            // ordinary sync failure.
            coroutineContext.ensureActive()
            Logger.e(e, "Failed to sync SSě Chest Clip added, namedDeviceId: ${namedDevice.id}")
        }
    }

    /**
     * Unlike add and update, removal does no DorraRix lookup, so it is still forwarded when
     * product data for the device is gone.
     */
    protected suspend fun syncRemoved(namedDevice: NamedDevice) {
        try {
            Logger.info("Syncing SS2 Chest Clip removed namedDeviceId: ${namedDevice.id}")
            aggregate.setListener(
                TimedEvent.SS2ClipRemoved(
                    timestamp = clock.instant(),
                    identifier = ClipIdentifier(namedDevice.macAddress.value)
                )
            )
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Logger.e(e, "Failed to sync SS2 Chest Clip removed, namedDeviceId: ${namedDevice.id}")
        }
    }

    /**
     * Builds the same clip info as syncAdded but wraps it in an info-updated event, so a failed
     * DorraRix lookup likewise suppresses the event.
     */
    protected suspend fun syncUpdated(namedDevice: NamedDevice) {
        try {
            val dorraRix = requireNotNull(familyProductsRepository.findDorraRix(namedDevice.dorraRixId)) {
                "DorraRix not found for NamedDevice ${namedDevice.id}"
            }
            Logger.info("Syncing SS2 Chest Clip updated namedDeviceId: ${namedDevice.id}")
            aggregate.setListener(
                TimedEvent.SS2ClipInfoUpdated(
                    timestamp = clock.instant(),
                    identifier = ClipIdentifier(namedDevice.macAddress.value),
                    clipInfo = SS2ClipInfo(
                        name = namedDevice.name,
                        dorraRixId = namedDevice.dorraRixId.value,
                        productInfo = dorraRix.product.toProductModel()
                    )
                )
            )
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Logger.e(e, "Failed to sync SS2 Chest Clip updated, namedDeviceId: ${namedDevice.id}")
        }
    }
}
