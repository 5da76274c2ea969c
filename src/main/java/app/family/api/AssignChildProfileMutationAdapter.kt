/*
 * Maps the assignChildProfileToDorraRix result to and from JSON in two layers. The top-level
 * adapter owns the one response field and hands its object value to the private payload adapter.
 * That adapter is reached through obj(), so the payload's braces are handled outside it. Each
 * fromJson collects its field into a nullable temporary inside a selectName loop, then builds the
 * data class, throwing through missingField if the field never arrived.
 */
package app.family.api

import app.graphql.operations.AssignChildProfileToDorraRixMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the assignChildProfileToDorraRix response; the nested payload holds only
 * an id.
 */
object AssignChildProfileMutationAdapter : Adapter<AssignChildProfileToDorraRixMutation.AssignChildProfileToDorraRixData> {

    /**
     * Reads and writes the payload's fields without opening braces itself, so it is only correct
     * when wrapped by obj().
     */
    private object AssignChildProfileDataAdapter : Adapter<AssignChildProfileToDorraRixMutation.AssignChildProfileToDorraRixData.AssignChildProfileToDorraRixPayload> {

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignChildProfileToDorraRixMutation.AssignChildProfileToDorraRixData.AssignChildProfileToDorraRixPayload) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignChildProfileToDorraRixMutation.AssignChildProfileToDorraRixData.AssignChildProfileToDorraRixPayload {
            var idTmp: String? = null
            var __id: Int
            while (true) {
                // Returns 0 while the next name is id; any other index exits the loop, leaving
                // idTmp null if id was never seen.
                __id = reader.selectName(RESPONSE_NAMES)
                when (__id) {
                    0 -> idTmp = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AssignChildProfileToDorraRixMutation.AssignChildProfileToDorraRixData.AssignChildProfileToDorraRixPayload(
              id = idTmp ?: missingField(reader, "id")
            )
        }

        private val RESPONSE_NAMES = listOf(
          "id"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignChildProfileToDorraRixMutation.AssignChildProfileToDorraRixData) {
      writer.name("assignChildProfileToDorraRix")
      AssignChildProfileDataAdapter.obj().toJson(writer, customScalarAdapters, value.assignChildProfileToDorraRix)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignChildProfileToDorraRixMutation.AssignChildProfileToDorraRixData {
        var assignChildProfileToDorraRixTmp: AssignChildProfileToDorraRixMutation.AssignChildProfileToDorraRixData.AssignChildProfileToDorraRixPayload? = null
        var __assignChildProfileToDorraRix: Int
        while (true) {
            __assignChildProfileToDorraRix = reader.selectName(RESPONSE_NAMES)
            when (__assignChildProfileToDorraRix) {
                // The nested read consumes the whole payload object, including its closing brace
                // through obj(), before the loop asks for the next name.
                0 -> assignChildProfileToDorraRixTmp = AssignChildProfileDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty response object, for example, ends the loop at once with the temporary still
        // null, so missingField throws naming assignChildProfileToDorraRix.
        return AssignChildProfileToDorraRixMutation.AssignChildProfileToDorraRixData(
          assignChildProfileToDorraRix = assignChildProfileToDorraRixTmp ?: missingField(reader, "assignChildProfileToDorraRix")
        )
    }

    private val RESPONSE_NAMES = listOf(
      "assignChildProfileToDorraRix"
    )
}
