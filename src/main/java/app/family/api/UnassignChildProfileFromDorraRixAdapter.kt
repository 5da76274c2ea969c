package app.family.api

import app.graphql.operations.UnassignChildProfileToDorraRixMutation

/**
 * Reads and writes the unassignChildProfileFromDorraRix result, an object holding only id.
 */
object UnassignChildProfileFromDorraRixAdapter :
    r4.a_2<UnassignChildProfileToDorraRixMutation.Data> {
  /**
   * The single name sits at index 0, which is the only branch the loop below accepts.
   */
  private val responseNames: List<String> = listOf(
    "unassignChildProfileFromDorraRix"
  )

  override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
      UnassignChildProfileToDorraRixMutation.Data {
    var _unassignChildProfileFromDorraRix:
        UnassignChildProfileToDorraRixMutation.Data.UnassignChildProfileFromDorraRix? =
        null
    while(true) {
      // Every other result breaks out. A repeated field replaces the value stored earlier.
      when (reader.M1(responseNames)) {
        0 -> _unassignChildProfileFromDorraRix =
            r4.b_2.d(UnassignChildProfileFromDorraRixDataAdapter, false, 1, null).b(reader,
            customScalarAdapters) as
            UnassignChildProfileToDorraRixMutation.Data.UnassignChildProfileFromDorraRix
        else -> break
      }
    }
    val unassignChildProfileFromDorraRix = _unassignChildProfileFromDorraRix
    // The field stays null only when the loop never matched it. Its name is then handed to
    // r4.f_2.a.
    if (unassignChildProfileFromDorraRix == null) {
      r4.f_2.a(reader, "unassignChildProfileFromDorraRix")
    }
    return UnassignChildProfileToDorraRixMutation.Data(unassignChildProfileFromDorraRix)
  }

  override fun a(
    writer: v4.h_2,
    customScalarAdapters: r4.k_2,
    value: UnassignChildProfileToDorraRixMutation.Data
  ) {
    writer.G0("unassignChildProfileFromDorraRix")
    // The wrapper arguments match the read path exactly, so a change to one must be made to the
    // other.
    r4.b_2.d(UnassignChildProfileFromDorraRixDataAdapter, false, 1, null).a(writer,
        customScalarAdapters, value.unassignChildProfileFromDorraRix)
  }

  private object UnassignChildProfileFromDorraRixDataAdapter :
      r4.a_2<UnassignChildProfileToDorraRixMutation.Data.UnassignChildProfileFromDorraRix>
      {
    private val responseNames: List<String> = listOf(
      "id"
    )

    override
        fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
        UnassignChildProfileToDorraRixMutation.Data.UnassignChildProfileFromDorraRix {
      var _id: String? = null
      while(true) {
        when (reader.M1(responseNames)) {
          // An explicit null fails at this cast rather than at the missing-id check after the
          // loop.
          0 -> _id = r4.b_2.a.b(reader, customScalarAdapters) as String
          else -> break
        }
      }
      val id = _id
      if (id == null) {
        r4.f_2.a(reader, "id")
      }
      return
          UnassignChildProfileToDorraRixMutation.Data.UnassignChildProfileFromDorraRix(id)
    }

    override fun a(
      writer: v4.h_2,
      customScalarAdapters: r4.k_2,
      value: UnassignChildProfileToDorraRixMutation.Data.UnassignChildProfileFromDorraRix
    ) {
      writer.G0("id")
      r4.b_2.a.a(writer, customScalarAdapters, value.id)
    }
  }
}
