/*
 * Writes the startChildLeftBehind mutation's variables as a familyId string followed by an info
 * object, which CarProfileAdapter serializes through obj(). Only names and values are emitted, so
 * the caller must have begun the enclosing JSON object first.
 */
package app.family.api

import app.graphql.adapter.CarProfileAdapter
import app.graphql.operations.StartChildLeftBehindMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj

object ChildLeftBehindInputAdapter {
  public fun write(
    writer: JsonWriter,
    value: StartChildLeftBehindMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    writer.name("familyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.familyId)
    writer.name("info")
    CarProfileAdapter.obj().toJson(writer, customScalarAdapters,
        value.info)
  }
}
