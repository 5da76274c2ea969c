package app.graphql.adapter

import app.device2.Brightness
import r4.Adapter
import r4.CustomScalarAdapters
import r4.IntAdapter
import db.statement.JsonReader
import db.statement.JsonWriter

/**
 * Serializes Brightness; fromJson always throws.
 */
object BrightnessInputAdapter: Adapter<Brightness> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Brightness {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Brightness) {
        // The Int is written under the key "rawValue", with no range check here.
        writer.name("rawValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }
}
