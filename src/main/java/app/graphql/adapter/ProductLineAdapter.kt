/*
 * Converts a ProductLine to and from a bare JSON value. The string read in fromJson is resolved
 * through safeValueOf, and toJson writes the line's value property back.
 */
package app.graphql.adapter

import app.device2.ProductLine
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductLineAdapter : Adapter<ProductLine> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductLine {
        // The !! throws if the reader returns null.
        val rawValue = reader.nextString()!!
        return ProductLine.safeValueOf(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductLine) {
        writer.value(value.value)
    }
}
