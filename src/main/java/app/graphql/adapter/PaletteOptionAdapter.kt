package app.graphql.adapter

import app.device2.PaletteOptionInput

object PaletteOptionAdapter : r4.a_2<PaletteOptionInput> {
    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): PaletteOptionInput {
        // Always throws, so this object never builds a PaletteOptionInput; it only writes one.
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: PaletteOptionInput) {
        writer.G0("palette")
        r4.b_2.a(r4.b_2.d(ColorAdapter)).a(writer, customScalarAdapters, value.palette)
    }
}
