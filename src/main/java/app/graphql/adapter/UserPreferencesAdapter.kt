package app.graphql.adapter

import app.device2.EvreRoStateInput
import r4.a_2
import r4.b_2
import r4.k_2
import r4.z_2
import app.adapter.OffsetDateTimeAdapter
import db.statement.f_2
import db.statement.h_2

/**
 * The five lists are always written. Only lastSyncAt may be left out.
 */
object UserPreferencesAdapter : a_2<EvreRoStateInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: EvreRoStateInput) {
        writer.G0("scenes")
        b_2.a(b_2.d(SceneAdapter, false)).d(
            writer, customScalarAdapters,
            value.scenes
        )
        writer.G0("favorites")
        // favorites and the three category lists all hold FavoriteIdAdapter entries, so they share
        // one shape.
        b_2.a(
            b_2.d(FavoriteIdAdapter, false)
        ).d(writer, customScalarAdapters, value.favorites)
        writer.G0("categorySoothing")
        b_2.a(b_2.d(FavoriteIdAdapter, false)).d(
            writer, customScalarAdapters,
            value.categorySoothing
        )
        writer.G0("categoryEntertaining")
        b_2.a(b_2.d(FavoriteIdAdapter, false)).d(
            writer, customScalarAdapters,
            value.categoryEntertaining
        )
        writer.G0("categoryNone")
        b_2.a(b_2.d(FavoriteIdAdapter, false)).d(
            writer, customScalarAdapters,
            value.categoryNone
        )
        if (value.lastSyncAt is z_2.c_2) {
            writer.G0("lastSyncAt")
            // Same optional-timestamp handling as SceneAdapter. The whole state carries its own
            // lastSyncAt apart from each scene's.
            b_2.e(b_2.b(OffsetDateTimeAdapter)).d(writer, customScalarAdapters, value.lastSyncAt)
        }
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): EvreRoStateInput {
        error("Input type used in output position")
    }
}
