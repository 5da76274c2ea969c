/*
 * Writes a preset's light settings as a set of optional members, and writes each one only when its
 * Optional field is Present. Every field goes through the same chain: obj() adds braces around the
 * nested value, nullable() writes JSON null for a Present(null), and present() unwraps the
 * Optional. An Absent field leaves no key at all, so the output can tell an omitted field apart
 * from an explicit null.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

import app.device2.EvreRoPresetLightInput

/**
 * Serializes EvreRoPresetLightInput; fromJson always throws, so it is write-only.
 */
object LightEffectInputAdapter: Adapter<EvreRoPresetLightInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EvreRoPresetLightInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EvreRoPresetLightInput) {
        // This Present check has to come before present(), which expects a Present value. The
        // check is also what keeps the key of an Absent field out of the output.
        if (value.off is Optional.Present) {
            writer.name("off")
            LightOffInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.off)
        }
        if (value.uniformColor is Optional.Present) {
            writer.name("uniformColor")
            ColorInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.uniformColor)
        }
        if (value.colorPattern is Optional.Present) {
            writer.name("colorPattern")
            ColorPatternInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.colorPattern)
        }
        if (value.thickPattern is Optional.Present) {
            writer.name("thickPattern")
            PaletteOptionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.thickPattern)
        }
        if (value.gradient is Optional.Present) {
            writer.name("gradient")
            GradientInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.gradient)
        }
        if (value.mirrored is Optional.Present) {
            writer.name("mirrored")
            PaletteAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.mirrored)
        }
        // Members come out in the order written here. For example, if only off and effect are
        // Present, the object holds just those two keys, with off first and effect last.
        if (value.effect is Optional.Present) {
            writer.name("effect")
            EffectInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.effect)
        }
    }
}
