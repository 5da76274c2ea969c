package app.graphql.adapter

import app.device2.Name
import r4.Adapter
import r4.CustomScalarAdapters
import r4.StringAdapter
import db.statement.JsonReader
import db.statement.JsonWriter

/**
 * Serializes Name as its only member; fromJson always throws IllegalStateException.
 */
object NameInputAdapter: Adapter<Name> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Name {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Name) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
