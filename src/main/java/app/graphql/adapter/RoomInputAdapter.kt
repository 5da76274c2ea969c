package app.graphql.adapter

import app.device2.DorraRixAddInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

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
