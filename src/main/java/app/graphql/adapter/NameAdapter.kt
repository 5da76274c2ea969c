package app.graphql.adapter

import input.SoothingHandleNameInput
import r4.a_2
import r4.b_2
import r4.k_2
import db.statement.f_2
import db.statement.h_2

/**
 * Input-only adapter. It writes a single "name" field and cannot read.
 */
object NameAdapter : a_2<SoothingHandleNameInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: SoothingHandleNameInput) {
        writer.G0("name")
        b_2.a.a(writer, customScalarAdapters, value.name)
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): SoothingHandleNameInput {
        // Throws IllegalStateException, because this type is never decoded from a response.
        error("Input type used in output position")
    }
}
