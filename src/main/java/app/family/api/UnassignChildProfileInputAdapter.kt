package app.family.api

import app.graphql.operations.UnassignChildProfileToDorraRixMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object UnassignChildProfileInputAdapter {
  public fun write(
    writer: JsonWriter,
    value: UnassignChildProfileToDorraRixMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Writes the single variable dorraRixId as its name followed by its value.
    writer.name("dorraRixId")
    StringAdapter.toJson(writer, customScalarAdapters, value.dorraRixId)
  }
}
