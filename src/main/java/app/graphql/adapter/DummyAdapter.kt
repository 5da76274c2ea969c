package app.graphql.adapter

import app.device2.EvreRoPresetLightOffInput

object DummyAdapter : r4.a_2<EvreRoPresetLightOffInput> {
    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): EvreRoPresetLightOffInput {
        // Always throws, so a EvreRoPresetLightOffInput is never built here.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * If dummy is not present, this writes nothing at all, not even the "_dummy" key.
     */
    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: EvreRoPresetLightOffInput) {
        // Only a value that is present is written
        if (value.dummy is r4.z_2.c_2) {
            writer.G0("_dummy")
            r4.b_2.e(r4.b_2.l).a(writer, customScalarAdapters, value.dummy)
        }
    }
}
