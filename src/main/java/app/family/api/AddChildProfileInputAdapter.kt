/*
 * Writes the addChildProfile mutation's variables as two named JSON entries: the childProfile
 * object through ChildProfileAdapter wrapped by obj(), then the familyId string. write opens no
 * object itself, so the caller must already be inside one.
 */
package app.family.api

import app.graphql.adapter.ChildProfileAdapter
import app.graphql.operations.AddChildProfileMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj

object AddChildProfileInputAdapter {
  public fun write(
    writer: JsonWriter,
    value: AddChildProfileMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    writer.name("childProfile")
    ChildProfileAdapter.obj().toJson(writer, customScalarAdapters,
        value.childProfile)
    writer.name("familyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.familyId)
  }
}
