/*
 * Serializes one EvreRoSceneInput by handing each nested field to its own adapter: ImageIdAdapter,
 * PresetInputAdapter, IconIdAdapter and ThemeAdapter, each wrapped in obj() so it becomes a nested
 * JSON object. EvreRoStateInputAdapter applies this adapter to every entry of its scenes list.
 * Keys are written in a fixed order: id, image, preset, icon, namedType, lastSyncAt.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

import app.device2.EvreRoSceneInput
import app.adapter.OffsetDateTimeAdapter

/**
 * id, preset, icon and namedType are always written. image and lastSyncAt are omitted unless their
 * value is Optional.Present.
 */
object SceneAdapter : Adapter<EvreRoSceneInput> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EvreRoSceneInput) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        if (value.image is Optional.Present) {
            writer.name("image")
            // nullable() lets a Present(null) image go out as an explicit null, and present()
            // unwraps the Optional before ImageIdAdapter sees the value.
            ImageIdAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.image)
        }
        writer.name("preset")
        // preset, icon and namedType have no nullable() wrapper, so they must hold non-null
        // values.
        PresetInputAdapter.obj().toJson(writer, customScalarAdapters, value.preset)
        writer.name("icon")
        IconIdAdapter.obj().toJson(writer, customScalarAdapters, value.icon)
        writer.name("namedType")
        // namedType goes through ThemeAdapter, so it becomes {} when both of its branches are
        // Absent.
        ThemeAdapter.obj().toJson(writer, customScalarAdapters, value.namedType)
        if (value.lastSyncAt is Optional.Present) {
            writer.name("lastSyncAt")
            // Example: lastSyncAt = Absent drops the key, and Present(null) writes "lastSyncAt":
            // null.
            OffsetDateTimeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.lastSyncAt)
        }
    }

    /**
     * Always throws IllegalStateException, so scenes are never read back through this adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EvreRoSceneInput {
        error("Input type used in output position")
    }
}
