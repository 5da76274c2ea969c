package app.graphql.adapter

import input.SoothingHandleRawValueInput
import r4.a_2
import r4.b_2
import r4.k_2
import db.statement.f_2
import db.statement.h_2

/**
 * Input-only adapter. It writes "rawValue" through b_2.b, the same adapter NumberAdapter uses.
 */
object RawValueAdapter : a_2<SoothingHandleRawValueInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: SoothingHandleRawValueInput) {
        writer.G0("rawValue")
        b_2.b.a(writer, customScalarAdapters, value.rawValue)
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): SoothingHandleRawValueInput {
        error("Input type used in output position")
    }
}
