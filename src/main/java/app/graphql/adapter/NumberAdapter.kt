package app.graphql.adapter

import input.SoothingHandleNumberInput
import r4.a_2
import r4.b_2
import r4.k_2
import db.statement.f_2
import db.statement.h_2

/**
 * Input-only adapter. It writes "number" through b_2.b, the same adapter ColorAdapter uses per
 * channel.
 */
object NumberAdapter : a_2<SoothingHandleNumberInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: SoothingHandleNumberInput) {
        writer.G0("number")
        b_2.b.a(writer, customScalarAdapters, value.number)
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): SoothingHandleNumberInput {
        error("Input type used in output position")
    }
}
