/*
 * Writes the unregisterDevice mutation's only variable, firebaseToken, as a name and a string
 * value inside a JSON object the caller has already begun.
 */
package app.family.api

import app.graphql.operations.UnregisterDeviceMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object UnregisterDeviceInputAdapter {
  public fun write(
    writer: JsonWriter,
    value: UnregisterDeviceMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    writer.name("firebaseToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.firebaseToken)
  }
}
