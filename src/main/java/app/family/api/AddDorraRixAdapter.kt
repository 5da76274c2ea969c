package app.family.api

import app.graphql.operations.AddDorraRixMutation

/**
 * Reads and writes addDorraRix, whose payload object carries only id.
 */
object AddDorraRixAdapter : r4.a_2<AddDorraRixMutation.AddDorraRixData> {
  /**
   * "addDorraRix" must stay at index 0 to match the only branch in the loop.
   */
  private val responseNames: List<String> = listOf(
    "addDorraRix"
  )

  override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
      AddDorraRixMutation.AddDorraRixData {
    var _addDorraRix: AddDorraRixMutation.AddDorraRixData.AddDorraRixPayload? =
        null
    while(true) {
      // Any other result stops reading. A duplicate field keeps the last value read.
      when (reader.M1(responseNames)) {
        0 -> _addDorraRix =
            r4.b_2.d(AddDorraRixDataAdapter, false, 1, null).b(reader, customScalarAdapters) as
            AddDorraRixMutation.AddDorraRixData.AddDorraRixPayload
        else -> break
      }
    }
    val addDorraRix = _addDorraRix
    // Reached after the loop ends, and the field name is passed to r4.f_2.a when it was never
    // read.
    if (addDorraRix == null) {
      r4.f_2.a(reader, "addDorraRix")
    }
    return AddDorraRixMutation.AddDorraRixData(addDorraRix)
  }

  override fun a(
    writer: v4.h_2,
    customScalarAdapters: r4.k_2,
    value: AddDorraRixMutation.AddDorraRixData
  ) {
    writer.G0("addDorraRix")
    // Mirrors the wrapper used on the read path, so the two calls must stay identical.
    r4.b_2.d(AddDorraRixDataAdapter, false, 1, null).a(writer, customScalarAdapters,
        value.addDorraRix)
  }

  private object AddDorraRixDataAdapter :
      r4.a_2<AddDorraRixMutation.AddDorraRixData.AddDorraRixPayload> {
    private val responseNames: List<String> = listOf(
      "id"
    )

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
        AddDorraRixMutation.AddDorraRixData.AddDorraRixPayload {
      var _id: String? = null
      while(true) {
        when (reader.M1(responseNames)) {
          // If the read gives null, this cast throws before the id presence check.
          0 -> _id = r4.b_2.a.b(reader, customScalarAdapters) as String
          else -> break
        }
      }
      val id = _id
      if (id == null) {
        r4.f_2.a(reader, "id")
      }
      return AddDorraRixMutation.AddDorraRixData.AddDorraRixPayload(id)
    }

    override fun a(
      writer: v4.h_2,
      customScalarAdapters: r4.k_2,
      value: AddDorraRixMutation.AddDorraRixData.AddDorraRixPayload
    ) {
      writer.G0("id")
      r4.b_2.a.a(writer, customScalarAdapters, value.id)
    }
  }
}
