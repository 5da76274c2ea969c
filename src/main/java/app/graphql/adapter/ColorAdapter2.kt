package app.graphql.adapter

import app.device2.ColorInput

object ColorAdapter2 : r4.a_2<ColorInput> {
    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): ColorInput {
        // Always throws, so ColorInput is only written here and never built.
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: ColorInput) {
        writer.G0("color")
        r4.b_2.d(ColorAdapter).a(writer, customScalarAdapters, value.color)
    }
}
