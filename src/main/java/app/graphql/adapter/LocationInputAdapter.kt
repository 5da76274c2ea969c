package app.graphql.adapter

import app.device2.Location2
import r4.Adapter
import r4.CustomScalarAdapters
import r4.DoubleAdapter
import db.statement.JsonReader
import db.statement.JsonWriter

/**
 * Serializes Location2; fromJson always throws, so it cannot decode a location.
 */
object LocationInputAdapter: Adapter<Location2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location2 {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Both coordinates are always written as doubles, latitude first; no range check happens here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location2) {
        writer.name("latitude")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
}
