package app.graphql.adapter

import input.SoothingHandleColorInput
import r4.a_2
import r4.b_2
import r4.k_2
import db.statement.f_2
import db.statement.h_2

/**
 * All three channels are always written, in red, green, blue order, through b_2.b.
 */
object ColorAdapter : a_2<SoothingHandleColorInput> {
    override fun a(writer: h_2, customScalarAdapters: k_2, value: SoothingHandleColorInput) {
        writer.G0("red")
        b_2.b.a(writer, customScalarAdapters, value.red)
        writer.G0("green")
        b_2.b.a(writer, customScalarAdapters, value.green)
        writer.G0("blue")
        b_2.b.a(writer, customScalarAdapters, value.blue)
    }

    override fun b(reader: f_2, customScalarAdapters: k_2): SoothingHandleColorInput {
        error("Input type used in output position")
    }
}
