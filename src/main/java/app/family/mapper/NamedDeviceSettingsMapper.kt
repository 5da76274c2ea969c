/*
 * Maps stored NamedDeviceEntity rows to DorraRixBase devices, choosing the device class by
 * ProductModel. Only the chest clip 3 branch reads the settings text, and it decodes that text
 * with the injected Json.
 */
package app.family.mapper

import app.device.handle.EvreRo
import app.device.handle.NamedDevice
import app.device.handle.PhoenixDeviceInfo
import app.device.handle.Swing
import app.family.model.NamedDeviceEntity
import device.BelvoVio
import device.Carina
import device.JalviDex
import device.Lyra
import family.DorraRixBase
import family.ProductModel
import kotlinx.serialization.json.Json

/**
 * Turns a stored named device into the family's device of its type; a chest clip 3 also gets the
 * car description from its settings JSON.
 */
class NamedDeviceSettingsMapper(private val json: Json) {

    fun toDomain(entity: NamedDeviceEntity): DorraRixBase = with(entity) {
        // There is no else branch, so every ProductModel must be listed here. A new model will not
        // compile until a branch is added for it.
        when (namedDeviceType) {
            ProductModel.CHEST_CLIP_2 -> JalviDex(id, dorraRixId, name, macAddress)
            ProductModel.CHEST_CLIP_3 -> BelvoVio(
                id, dorraRixId, name, macAddress,
                json.decodeFromString(NamedDevice.CalraZo3Device.serializer(), settings),
            )
            // Only the chest clips keep the device name. The remaining types are built from the
            // id, the DorraRix id and the MAC address.
            ProductModel.SOOTHING_HANDLE -> EvreRo(id, dorraRixId, macAddress)
            ProductModel.SWING -> Swing(id, dorraRixId, macAddress)
            ProductModel.CARINA -> Carina(id, dorraRixId, macAddress)
            ProductModel.PHOENIX -> PhoenixDeviceInfo(id, dorraRixId, macAddress)
            ProductModel.LYRA -> Lyra(id, dorraRixId, macAddress)
        }
    }

    /**
     * If one entity fails to decode, the whole call throws. No entity is skipped.
     */
    fun toDomainList(entities: List<NamedDeviceEntity>): List<DorraRixBase> = entities.map(::toDomain)
}
