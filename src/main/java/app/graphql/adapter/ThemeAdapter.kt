package app.graphql.adapter

import input.SoothingHandleThemeInput
import r4.a_2
import r4.b_2
import r4.k_2
import r4.z_2
import db.statement.f_2
import db.statement.h_2

/**
 * Each field is written only when its value is z_2.c_2. Both, one or neither may appear.
 */
object ThemeAdapter : a_2<SoothingHandleThemeInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: SoothingHandleThemeInput) {
        if (value.predefined is z_2.c_2) {
            writer.G0("predefined")
            // Wraps IdAdapter in the same nesting that CarProfileAdapter uses for latLng.
            b_2.e(b_2.b(b_2.d(IdAdapter, false))).d(writer, customScalarAdapters, value.predefined)
        }
        if (value.custom is z_2.c_2) {
            writer.G0("custom")
            b_2.e(b_2.b(b_2.d(NameAdapter, false))).d(writer, customScalarAdapters, value.custom)
        }
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): SoothingHandleThemeInput {
        error("Input type used in output position")
    }
}
