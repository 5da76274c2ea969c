/*
 * Reads and writes the result Data of RemoveDorraRixMutation. fromJson walks the object's keys
 * through selectName, stores the Boolean when the key matches and leaves the loop on any other
 * index, then requires the value before constructing Data. toJson writes the pair back with no
 * enclosing object.
 */
package app.family.api

import app.graphql.operations.RemoveDorraRixMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Maps the mutation result, a single Boolean under "removeDorraRix".
 */
object RemoveDorraRixMutationAdapter : Adapter<RemoveDorraRixMutation.Data> {
    private val RESPONSE_NAMES = listOf("removeDorraRix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveDorraRixMutation.Data {
        var removeDorraRix: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> removeDorraRix = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws, so Data is only built once the key has been seen, and a repeated
        // key keeps its last value.
        if (removeDorraRix == null) {
            missingField(reader, "removeDorraRix")
        }
        return RemoveDorraRixMutation.Data(
            removeDorraRix = removeDorraRix
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveDorraRixMutation.Data) {
        writer.name("removeDorraRix")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.removeDorraRix)
    }
}
