/*
 * Serializes an Effect as two integer members, effectNumber and then speed, and rejects decoding.
 * LightEffectInputAdapter wraps this adapter in obj(), nullable() and present(), so the braces and
 * the null case are handled there and not here.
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

import app.device2.Effect

object EffectInputAdapter: Adapter<Effect> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Effect {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Effect) {
        writer.name("effectNumber")
        // Both integers are always written through IntAdapter, in this order.
        IntAdapter.toJson(writer, customScalarAdapters, value.effectNumber)
        writer.name("speed")
        IntAdapter.toJson(writer, customScalarAdapters, value.speed)
    }
}
