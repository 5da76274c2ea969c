package app.graphql.adapter

import input.SoothingHandleFavoriteIdInput
import r4.a_2
import r4.b_2
import r4.k_2
import db.statement.f_2
import db.statement.h_2

/**
 * The key is "id". UserPreferencesAdapter reuses this adapter for favorites and all three category
 * lists.
 */
object FavoriteIdAdapter : a_2<SoothingHandleFavoriteIdInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: SoothingHandleFavoriteIdInput) {
        writer.G0("id")
        b_2.a.a(writer, customScalarAdapters, value.id)
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): SoothingHandleFavoriteIdInput {
        error("Input type used in output position")
    }
}
