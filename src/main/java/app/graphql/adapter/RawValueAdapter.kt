/*
 * Serializes SoothingHandleRawValueInput for Apollo as a single integer field. The enclosing
 * braces must come from a wrapper such as obj(), because toJson writes only the pair.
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

import input.SoothingHandleRawValueInput

/**
 * Input-only adapter. It writes "rawValue" through IntAdapter, the same adapter NumberAdapter uses.
 */
object RawValueAdapter : Adapter<SoothingHandleRawValueInput> {
    /**
     * The integer is not checked or scaled, so any Int, including a negative one, is written
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SoothingHandleRawValueInput) {
        writer.name("rawValue")
        // IntAdapter has no nullable() wrapper here, so rawValue must be non-null.
        IntAdapter.toJson(writer, customScalarAdapters, value.rawValue)
    }

    /**
     * Always throws IllegalStateException, because the type is only ever sent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SoothingHandleRawValueInput {
        error("Input type used in output position")
    }
}
