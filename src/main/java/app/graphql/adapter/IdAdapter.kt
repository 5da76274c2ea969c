package app.graphql.adapter

import input.SoothingHandleIdInput
import r4.a_2
import r4.b_2
import r4.k_2
import db.statement.f_2
import db.statement.h_2

/**
 * Input-only adapter. It writes "id" through b_2.a, and reading always throws.
 */
object IdAdapter : a_2<SoothingHandleIdInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: SoothingHandleIdInput) {
        writer.G0("id")
        b_2.a.a(writer, customScalarAdapters, value.id)
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): SoothingHandleIdInput {
        error("Input type used in output position")
    }
}
