/*
 * Writes the two string variables of AssignChildProfileToDorraRixMutation, childProfileId followed
 * by dorraRixId, into a JSON object the caller has already opened. Both keys are written on every
 * call, and neither is optional.
 */
package app.family.api

import app.graphql.operations.AssignChildProfileToDorraRixMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object DorraRixIdsInputAdapter {

    fun write(writer: JsonWriter, value: AssignChildProfileToDorraRixMutation, customScalarAdapters: CustomScalarAdapters, sendNulls: Boolean) {
        writer.name("childProfileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.childProfileId)
        writer.name("dorraRixId")
        StringAdapter.toJson(writer, customScalarAdapters, value.dorraRixId)
    }
}
