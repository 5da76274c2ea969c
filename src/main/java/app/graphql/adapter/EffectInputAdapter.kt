package app.graphql.adapter

import app.device2.Effect
import r4.Adapter
import r4.CustomScalarAdapters
import r4.IntAdapter
import db.statement.JsonReader
import db.statement.JsonWriter

/**
 * Serializes Effect; fromJson always throws.
 */
object EffectInputAdapter: Adapter<Effect> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Effect {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * effectNumber and speed are always written as Ints; no bounds are enforced here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Effect) {
        writer.name("effectNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.effectNumber)
        writer.name("speed")
        IntAdapter.toJson(writer, customScalarAdapters, value.speed)
    }
}
