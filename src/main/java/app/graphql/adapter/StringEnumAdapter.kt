package app.graphql.adapter

import app.device2.ProductClass
import r4.Adapter
import r4.CustomScalarAdapters
import db.statement.JsonReader
import db.statement.JsonWriter

object StringEnumAdapter : Adapter<ProductClass> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductClass {
        // The !! throws a NullPointerException on a null token; unknown strings are left to
        // fromRawValue.
        val rawValue = reader.nextString()!!
        return ProductClass.fromRawValue(rawValue)
    }

    /**
     * Writes the raw value string, not the Kotlin name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductClass) {
        writer.value(value.value)
    }
}
