package app.graphql.adapter

import app.device2.Gradient
import r4.Adapter
import r4.CustomScalarAdapters
import r4.list
import r4.obj
import db.statement.JsonReader
import db.statement.JsonWriter

/**
 * Serializes Gradient; fromJson always throws.
 */
object GradientInputAdapter: Adapter<Gradient> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gradient {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Gradient) {
        // Each palette entry goes through ColorAdapter.obj(); an empty list is written as it is.
        writer.name("palette")
        ColorAdapter.obj().list().toJson(writer, customScalarAdapters, value.palette)
    }
}
