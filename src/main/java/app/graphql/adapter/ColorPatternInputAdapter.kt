package app.graphql.adapter

import app.device2.ColorPattern
import r4.Adapter
import r4.CustomScalarAdapters
import r4.list
import r4.obj
import db.statement.JsonReader
import db.statement.JsonWriter

/**
 * Serializes ColorPattern; fromJson always throws.
 */
object ColorPatternInputAdapter: Adapter<ColorPattern> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColorPattern {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ColorPattern) {
        // Each palette entry goes through ColorAdapter.obj(); an empty list is written as it is.
        writer.name("palette")
        ColorAdapter.obj().list().toJson(writer, customScalarAdapters, value.palette)
    }
}
