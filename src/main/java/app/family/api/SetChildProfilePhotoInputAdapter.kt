package app.family.api

import app.graphql.operations.SetChildProfilePhotoMutation

/**
 * Sends childProfileId and then photoUploadId, each written as its name followed by its value.
 */
object SetChildProfilePhotoInputAdapter {
  public fun write(
    writer: v4.h_2,
    value: SetChildProfilePhotoMutation,
    customScalarAdapters: r4.k_2,
    withDefaults: Boolean
  ) {
    writer.G0("childProfileId")
    r4.b_2.a.a(writer, customScalarAdapters, value.childProfileId)
    writer.G0("photoUploadId")
    r4.b_2.a.a(writer, customScalarAdapters, value.photoUploadId)
  }
}
