package app.family.api

import app.graphql.operations.AddChildProfileMutation

/**
 * Reads and writes the addChildProfile result, whose only member is the new profile's id.
 */
object AddChildProfileAdapter : r4.a_2<AddChildProfileMutation.Data> {
  private val responseNames: List<String> = listOf(
    "addChildProfile"
  )

  override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
      AddChildProfileMutation.Data {
    var _addChildProfile: AddChildProfileMutation.Data.AddChildProfile? = null
    while(true) {
      // The branch number follows the name's index in responseNames, so keep "addChildProfile" at
      // index 0.
      when (reader.M1(responseNames)) {
        0 -> _addChildProfile =
            r4.b_2.d(AddChildProfileDataAdapter, false, 1, null).b(reader,
            customScalarAdapters) as AddChildProfileMutation.Data.AddChildProfile
        else -> break
      }
    }
    val addChildProfile = _addChildProfile
    // Checked only once reading stops, which lets the field arrive anywhere among the names read.
    if (addChildProfile == null) {
      r4.f_2.a(reader, "addChildProfile")
    }
    return AddChildProfileMutation.Data(addChildProfile)
  }

  override fun a(
    writer: v4.h_2,
    customScalarAdapters: r4.k_2,
    value: AddChildProfileMutation.Data
  ) {
    writer.G0("addChildProfile")
    r4.b_2.d(AddChildProfileDataAdapter, false, 1, null).a(writer, customScalarAdapters,
        value.addChildProfile)
  }

  private object AddChildProfileDataAdapter :
      r4.a_2<AddChildProfileMutation.Data.AddChildProfile> {
    private val responseNames: List<String> = listOf(
      "id"
    )

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
        AddChildProfileMutation.Data.AddChildProfile {
      var _id: String? = null
      while(true) {
        when (reader.M1(responseNames)) {
          // A null read makes this cast throw before the absence check below runs.
          0 -> _id = r4.b_2.a.b(reader, customScalarAdapters) as String
          else -> break
        }
      }
      val id = _id
      if (id == null) {
        r4.f_2.a(reader, "id")
      }
      return AddChildProfileMutation.Data.AddChildProfile(id)
    }

    override fun a(
      writer: v4.h_2,
      customScalarAdapters: r4.k_2,
      value: AddChildProfileMutation.Data.AddChildProfile
    ) {
      writer.G0("id")
      r4.b_2.a.a(writer, customScalarAdapters, value.id)
    }
  }
}
