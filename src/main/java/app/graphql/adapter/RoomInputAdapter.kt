package app.graphql.adapter

import app.device2.DorraRixAddInput
import r4.Adapter
import r4.CustomScalarAdapters
import r4.Optional
import r4.StringAdapter
import r4.list
import r4.nullable
import r4.obj
import r4.present
import db.statement.JsonReader
import db.statement.JsonWriter

/**
 * Writes DorraRixAddInput; name is always sent and fromJson always throws.
 */
object RoomInputAdapter: Adapter<DorraRixAddInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DorraRixAddInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DorraRixAddInput) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // ixtaRen is written only when Present; otherwise the key is left out entirely. Each
        // list element goes through DeviceInputAdapter via obj().
        if (value.ixtaRen is Optional.Present) {
            writer.name("ixtaRen")
            DeviceInputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.ixtaRen)
        }
    }
}
