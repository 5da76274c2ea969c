/*
 * Bridges Apollo's untyped JSON values and kotlinx.serialization's JsonObject for a custom scalar.
 * Reading takes the nested maps, lists and primitives that AnyAdapter produces and rebuilds them
 * as JsonElements through toJsonElement. Writing goes the other way through elementToRawValue and
 * hands the plain map to writeAny.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

object JsonObjectAdapter : Adapter<JsonObject> {
    /**
     * Recurses through nested maps and lists. Map keys become strings with toString, and any type
     * not matched here is stored as its toString text, so such values come back as JSON strings.
     */
    private fun toJsonElement(o: Any?): JsonElement = when (o) {
        null -> JsonNull
        is Boolean -> JsonPrimitive(o)
        is Number -> JsonPrimitive(o)
        is String -> JsonPrimitive(o)
        is Map<*, *> -> JsonObject(
            o.entries.associate { (k, v) ->
                k.toString() to toJsonElement(v)
            }
        )

        is List<*> -> JsonArray(o.map { toJsonElement(it) })
        else -> JsonPrimitive(o.toString())
    }

    private fun primitiveToRawValue(primitive: JsonPrimitive): Any? {
        // A quoted primitive stays a String even when its text looks like a number or boolean, so
        // "3" round-trips as text, not as 3.
        if (primitive.isString) return primitive.content
        // Unquoted literals try boolean, then Long, then Double, then raw text: 3 becomes 3L, 3.5
        // becomes 3.5, and a number too large for Long falls through to Double.
        return primitive.booleanOrNull
            ?: primitive.longOrNull
            ?: primitive.doubleOrNull
            ?: primitive.contentOrNull
    }

    private fun objectToRawMap(jsonObject: JsonObject): Map<String, Any?> =
        jsonObject.mapValues { (_, element) ->
            elementToRawValue(element)
        }

    private fun elementToRawValue(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonPrimitive -> primitiveToRawValue(element)
        is JsonObject -> objectToRawMap(element)
        is JsonArray -> element.map { elementToRawValue(it) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JsonObject {
        val rawValue = AnyAdapter.fromJson(reader, customScalarAdapters)

        // Only a JSON object is accepted; an array or a bare primitive at the top level throws
        // here.
        val map = rawValue as? Map<String, Any?>
            ?: throw IllegalArgumentException(
                "Unsupported raw type for JsonObject: '${rawValue.javaClass}'."
            )


        return JsonObject(
            map.mapValues { (_, value) ->
                toJsonElement(value)
            }
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: JsonObject
    ) {
        // The JsonObject is first flattened to plain Kotlin maps, lists and primitives so writeAny
        // can write it.
        writer.writeAny(objectToRawMap(value))
    }
}
