/*
 * Writes the setChildProfilePhoto mutation's two string variables, childProfileId and then
 * photoUploadId, as name and value pairs. The caller must already have started the JSON object
 * these entries belong to.
 */
package app.family.api

import app.graphql.operations.SetChildProfilePhotoMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object SetChildProfilePhotoInputAdapter {
  public fun write(
    writer: JsonWriter,
    value: SetChildProfilePhotoMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    writer.name("childProfileId")
    StringAdapter.toJson(writer, customScalarAdapters, value.childProfileId)
    writer.name("photoUploadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.photoUploadId)
  }
}
