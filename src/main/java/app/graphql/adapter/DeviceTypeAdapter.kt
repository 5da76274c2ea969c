/*
 * Converts a NamedDeviceType to and from a bare JSON value. fromJson reads a string and resolves
 * it with safeValueOf, and toJson writes the type's value back.
 */
package app.graphql.adapter

import app.device2.NamedDeviceType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DeviceTypeAdapter : Adapter<NamedDeviceType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedDeviceType {
        // The !! turns a null result from the reader into an exception.
        val rawValue = reader.nextString()!!
        return NamedDeviceType.safeValueOf(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedDeviceType) {
        writer.value(value.value)
    }
}
