/*
 * Serializes a whole preset: its number as an integer, then five nested objects for light, song,
 * brightness, gain and timer. Each nested value goes through its own adapter wrapped with obj(),
 * which opens and closes that object's braces around the members the inner adapter writes.
 * Decoding is rejected.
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

import app.device2.EvreRoPresetInput

object PresetInputAdapter: Adapter<EvreRoPresetInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EvreRoPresetInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EvreRoPresetInput) {
        writer.name("presetNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.presetNumber)
        writer.name("light")
        // LightEffectInputAdapter, BrightnessInputAdapter and GainInputAdapter write names and
        // values but no braces. Without obj(), their members would land directly in the preset
        // object.
        LightEffectInputAdapter.obj().toJson(writer, customScalarAdapters, value.light)
        writer.name("song")
        NumberAdapter.obj().toJson(writer, customScalarAdapters, value.song)
        writer.name("brightness")
        BrightnessInputAdapter.obj().toJson(writer, customScalarAdapters, value.brightness)
        writer.name("gain")
        GainInputAdapter.obj().toJson(writer, customScalarAdapters, value.gain)
        writer.name("timer")
        RawValueAdapter.obj().toJson(writer, customScalarAdapters, value.timer)
    }
}
