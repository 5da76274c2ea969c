package app.family.api

import app.graphql.operations.SetChildProfilePhotoMutation

/**
 * Reads and writes the setChildProfilePhoto result. It is a single object field whose only member
 * is id.
 */
object SetChildProfilePhotoAdapter : r4.a_2<SetChildProfilePhotoMutation.Data> {
  /**
   * A name's position here is its branch number below, so "setChildProfilePhoto" must stay at
   * index 0.
   */
  private val responseNames: List<String> = listOf(
    "setChildProfilePhoto"
  )

  override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
      SetChildProfilePhotoMutation.Data {
    var _setChildProfilePhoto: SetChildProfilePhotoMutation.Data.SetChildProfilePhoto? = null
    // Any result other than 0 ends the loop. If the field repeats, the later value overwrites the
    // earlier one.
    while(true) {
      when (reader.M1(responseNames)) {
        0 -> _setChildProfilePhoto =
            r4.b_2.d(SetChildProfilePhotoDataAdapter, false, 1, null).b(reader,
            customScalarAdapters) as SetChildProfilePhotoMutation.Data.SetChildProfilePhoto
        else -> break
      }
    }
    val setChildProfilePhoto = _setChildProfilePhoto
    // A field never matched in the loop is still null here and is passed by name to r4.f_2.a.
    if (setChildProfilePhoto == null) {
      r4.f_2.a(reader, "setChildProfilePhoto")
    }
    return SetChildProfilePhotoMutation.Data(setChildProfilePhoto)
  }

  override fun a(
    writer: v4.h_2,
    customScalarAdapters: r4.k_2,
    value: SetChildProfilePhotoMutation.Data
  ) {
    writer.G0("setChildProfilePhoto")
    // Uses the same wrapped adapter as the read path, so the two sides must change together.
    r4.b_2.d(SetChildProfilePhotoDataAdapter, false, 1, null).a(writer,
        customScalarAdapters, value.setChildProfilePhoto)
  }

  private object SetChildProfilePhotoDataAdapter :
      r4.a_2<SetChildProfilePhotoMutation.Data.SetChildProfilePhoto> {
    private val responseNames: List<String> = listOf(
      "id"
    )

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
        SetChildProfilePhotoMutation.Data.SetChildProfilePhoto {
      var _id: String? = null
      while(true) {
        when (reader.M1(responseNames)) {
          // The non-null cast throws if the read yields null, so an explicit null id fails here
          // rather than at the check below.
          0 -> _id = r4.b_2.a.b(reader, customScalarAdapters) as String
          else -> break
        }
      }
      val id = _id
      if (id == null) {
        r4.f_2.a(reader, "id")
      }
      return SetChildProfilePhotoMutation.Data.SetChildProfilePhoto(id)
    }

    override fun a(
      writer: v4.h_2,
      customScalarAdapters: r4.k_2,
      value: SetChildProfilePhotoMutation.Data.SetChildProfilePhoto
    ) {
      writer.G0("id")
      r4.b_2.a.a(writer, customScalarAdapters, value.id)
    }
  }
}
