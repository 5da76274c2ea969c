/*
 * Serializes a LocationInput as latitude and then longitude, each written through DoubleAdapter as
 * a JSON number inside an object that the caller opens.
 */
package app.graphql.adapter

import app.device2.LocationInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Serializes LocationInput; fromJson always throws, so it cannot decode a location.
 */
object LocationInputAdapter: Adapter<LocationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationInput) {
        writer.name("latitude")
        // Both coordinates are always written, and no range is checked here, so whatever doubles
        // the input holds are sent unchanged.
        DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
}
