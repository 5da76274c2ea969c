/*
 * Writes the variables for RemoveDorraRixMutation, which are value.id as a string under "id", into
 * a JSON object the caller has already opened.
 */
package app.family.api

import app.graphql.operations.RemoveDorraRixMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object RemoveDorraRixVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: RemoveDorraRixMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
