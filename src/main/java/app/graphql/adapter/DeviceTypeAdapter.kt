package app.graphql.adapter

import app.device2.NamedDeviceType
import r4.Adapter
import r4.CustomScalarAdapters
import db.statement.JsonReader
import db.statement.JsonWriter

object DeviceTypeAdapter : Adapter<NamedDeviceType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedDeviceType {
        // The !! throws a NullPointerException when the reader yields null; unknown strings are
        // left to fromRawValue.
        val rawValue = reader.nextString()!!
        return NamedDeviceType.fromRawValue(rawValue)
    }

    /**
     * Writes the enum's raw value string, not its Kotlin name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedDeviceType) {
        writer.value(value.value)
    }
}
