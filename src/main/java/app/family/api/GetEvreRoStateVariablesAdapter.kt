/*
 * Writes the GetEvreRoStateQuery variables as a single string field, familyId, into an object the
 * caller has already opened.
 */
package app.family.api

import app.graphql.operations.GetEvreRoStateQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object GetEvreRoStateVariablesAdapter {
    fun write(
        writer: JsonWriter,
        value: GetEvreRoStateQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("familyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.familyId)
    }
}
