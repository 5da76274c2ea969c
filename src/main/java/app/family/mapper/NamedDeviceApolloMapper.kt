package app.family.mapper

import app.family.model.NamedDeviceEntity
import app.graphql.operations.GetAllFamilyDataQuery
import family.DorraRixId
import family.NamedDeviceId
import identifiers.MacAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import logging.Logger

/**
 * Turns a family device of the GetAllFamilyData response into its stored form, keeping its
 * settings as JSON text.
 */
class NamedDeviceApolloMapper(private val json: Json) {

    /** Null for a device of a type this app does not know or one that belongs to no DorraRix. */
    fun toNamedDevice(device: GetAllFamilyDataQuery.Data.Family.Device): NamedDeviceEntity? {
        val type = device.type.toClipType()
        val dorraRixId = device.dorraRixId
        if (type == null || dorraRixId == null) {
            Logger.warn("Skipping named device ${device.id} of type ${device.type}")
            return null
        }
        return NamedDeviceEntity(
            id = NamedDeviceId(device.id),
            dorraRixId = DorraRixId(dorraRixId),
            name = device.name,
            macAddress = MacAddress(device.macAddress),
            namedDeviceType = type,
            settings = json.encodeToString(JsonObject.serializer(), device.settings),
        )
    }
}
