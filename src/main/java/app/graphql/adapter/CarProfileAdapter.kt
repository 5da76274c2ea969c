package app.graphql.adapter

import app.device2.ChildLeftBehindInput
import r4.a_2
import r4.b_2
import r4.k_2
import r4.z_2
import db.statement.f_2
import db.statement.h_2

/**
 * Every field is optional, so a value with nothing set writes no fields at all.
 */
object CarProfileAdapter : a_2<ChildLeftBehindInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: ChildLeftBehindInput) {
        if (value.id is z_2.c_2) {
            writer.G0("id")
            // id and carDescription go through b_2.i without the b_2.b wrapping used for the other
            // fields.
            b_2.e(b_2.i).d(writer, customScalarAdapters, value.id)
        }
        if (value.latLng is z_2.c_2) {
            writer.G0("latLng")
            b_2.e(b_2.b(b_2.d(LocationInputAdapter, false))).d(writer, customScalarAdapters, value.latLng)
        }
        if (value.address is z_2.c_2) {
            writer.G0("address")
            b_2.e(b_2.b(b_2.a)).d(writer, customScalarAdapters, value.address)
        }
        if (value.carDescription is z_2.c_2) {
            writer.G0("carDescription")
            b_2.e(b_2.i).d(writer, customScalarAdapters, value.carDescription)
        }
        if (value.children is z_2.c_2) {
            writer.G0("children")
            // Each entry of the children list is written through b_2.a.
            b_2.e(b_2.b(b_2.a(b_2.a))).d(writer, customScalarAdapters, value.children)
        }
        if (value.locale is z_2.c_2) {
            writer.G0("locale")
            b_2.e(b_2.b(b_2.a)).d(writer, customScalarAdapters, value.locale)
        }
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): ChildLeftBehindInput {
        error("Input type used in output position")
    }
}
