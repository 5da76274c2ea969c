package app.graphql.adapter

import app.device2.ChildProfileInput
import r4.a_2
import r4.b_2
import r4.k_2
import r4.z_2
import app.adapter.LocalDateAdapter
import db.statement.f_2
import db.statement.h_2

/**
 * name and birthday are always written. heightCm and weightKg appear only when their value is
 * z_2.c_2.
 */
object ChildProfileAdapter : a_2<ChildProfileInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: ChildProfileInput) {
        writer.G0("name")
        b_2.a.a(writer, customScalarAdapters, value.name)
        writer.G0("birthday")
        // birthday goes through LocalDateAdapter.writeLocalDate rather than a b_2 adapter.
        LocalDateAdapter.writeLocalDate(writer, customScalarAdapters, value.birthday)
        if (value.heightCm is z_2.c_2) {
            writer.G0("heightCm")
            b_2.e(b_2.j).d(writer, customScalarAdapters, value.heightCm)
        }
        if (value.weightKg is z_2.c_2) {
            writer.G0("weightKg")
            b_2.e(b_2.j).d(writer, customScalarAdapters, value.weightKg)
        }
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): ChildProfileInput {
        error("Input type used in output position")
    }
}
