/*
 * Lets Gson store enum constants as their Long value. Each enum exposes value, and a subclass of
 * the nested adapter maps a number read back to a constant through createEnumValue. JSON null
 * reads and writes as Kotlin null in both directions.
 */
package com.pelrano.selterix.data.model.json

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

// A base interface for enums with integer values.
interface LongEnum<EnumT : Enum<EnumT>> {
    val value: Long
    abstract class TypeAdapter<EnumT>: com.google.gson.TypeAdapter<EnumT>() where EnumT: Enum<EnumT>, EnumT : LongEnum<EnumT> {
        /**
         * Returning null for an unmatched number makes read yield null for that field.
         */
        abstract fun createEnumValue(value: Long): EnumT?
        final override fun read(input: JsonReader): EnumT? {
            if (input.peek() == JsonToken.NULL) {
                input.nextNull()
                return null
            } else {
                val value = input.nextLong()
                return createEnumValue(value)
            }
        }

        final override fun write(out: JsonWriter, e: EnumT?) {
            if (e == null) {
                out.nullValue()
            } else {
                out.value(e.value)
            }
        }
    }
}
