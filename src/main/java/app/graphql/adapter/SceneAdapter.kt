package app.graphql.adapter

import app.device2.EvreRoSceneInput
import r4.a_2
import r4.b_2
import r4.k_2
import r4.z_2
import app.adapter.OffsetDateTimeAdapter
import db.statement.f_2
import db.statement.h_2

/**
 * id, preset, icon and namedType are always written. image and lastSyncAt are omitted unless their
 * value is z_2.c_2.
 */
object SceneAdapter : a_2<EvreRoSceneInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: EvreRoSceneInput) {
        writer.G0("id")
        b_2.a.a(writer, customScalarAdapters, value.id)
        if (value.image is z_2.c_2) {
            writer.G0("image")
            b_2.e(b_2.b(b_2.d(ImageIdAdapter, false))).d(writer, customScalarAdapters, value.image)
        }
        writer.G0("preset")
        b_2.d(PresetInputAdapter, false).a(writer, customScalarAdapters, value.preset)
        writer.G0("icon")
        b_2.d(IconIdAdapter, false).a(writer, customScalarAdapters, value.icon)
        writer.G0("namedType")
        // The key is "namedType", but the value is written as a theme through ThemeAdapter.
        b_2.d(ThemeAdapter, false).a(writer, customScalarAdapters, value.namedType)
        if (value.lastSyncAt is z_2.c_2) {
            writer.G0("lastSyncAt")
            b_2.e(b_2.b(OffsetDateTimeAdapter)).d(writer, customScalarAdapters, value.lastSyncAt)
        }
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): EvreRoSceneInput {
        error("Input type used in output position")
    }
}
