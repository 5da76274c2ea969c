package app.graphql.adapter

import app.device2.Gain
import r4.Adapter
import r4.CustomScalarAdapters
import r4.IntAdapter
import db.statement.JsonReader
import db.statement.JsonWriter

/**
 * Serializes Gain; fromJson always throws.
 */
object GainInputAdapter: Adapter<Gain> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gain {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Gain) {
        // The Int is written under the key "rawValue", with no range check here.
        writer.name("rawValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
}
