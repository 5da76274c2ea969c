package app.graphql.adapter

import app.device2.EvreRoPresetInput
import r4.Adapter
import r4.CustomScalarAdapters
import r4.IntAdapter
import r4.obj
import db.statement.JsonReader
import db.statement.JsonWriter

object PresetInputAdapter: Adapter<EvreRoPresetInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EvreRoPresetInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * All six members are always written; the nested inputs pass through obj(), since their own
     * toJson writes only member names and values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EvreRoPresetInput) {
        // presetNumber is the only plain scalar here.
        writer.name("presetNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.presetNumber)
        writer.name("light")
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
