package app.family.api

import app.graphql.operations.StartChildLeftBehindMutation

/**
 * Reads and writes the startChildLeftBehind result, an object carrying only id.
 */
object StartChildLeftBehindAdapter : r4.a_2<StartChildLeftBehindMutation.Data> {
  private val responseNames: List<String> = listOf(
    "startChildLeftBehind"
  )

  override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
      StartChildLeftBehindMutation.Data {
    var _startChildLeftBehind: StartChildLeftBehindMutation.Data.StartChildLeftBehind? = null
    while(true) {
      // The branch number is the index into responseNames, so index 0 must remain
      // "startChildLeftBehind".
      when (reader.M1(responseNames)) {
        0 -> _startChildLeftBehind =
            r4.b_2.d(StartChildLeftBehindDataAdapter, false, 1, null).b(reader,
            customScalarAdapters) as StartChildLeftBehindMutation.Data.StartChildLeftBehind
        else -> break
      }
    }
    val startChildLeftBehind = _startChildLeftBehind
    // Runs only after the loop ends, so the field may appear anywhere among the names read.
    if (startChildLeftBehind == null) {
      r4.f_2.a(reader, "startChildLeftBehind")
    }
    return StartChildLeftBehindMutation.Data(startChildLeftBehind)
  }

  override fun a(
    writer: v4.h_2,
    customScalarAdapters: r4.k_2,
    value: StartChildLeftBehindMutation.Data
  ) {
    writer.G0("startChildLeftBehind")
    // Wraps StartChildLeftBehindDataAdapter exactly as the read path does, so keep both calls in
    // step.
    r4.b_2.d(StartChildLeftBehindDataAdapter, false, 1, null).a(writer, customScalarAdapters,
        value.startChildLeftBehind)
  }

  private object StartChildLeftBehindDataAdapter :
      r4.a_2<StartChildLeftBehindMutation.Data.StartChildLeftBehind> {
    private val responseNames: List<String> = listOf(
      "id"
    )

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
        StartChildLeftBehindMutation.Data.StartChildLeftBehind {
      var _id: String? = null
      while(true) {
        when (reader.M1(responseNames)) {
          // The `as String` cast throws if the read yields null, before the id check below is
          // reached.
          0 -> _id = r4.b_2.a.b(reader, customScalarAdapters) as String
          else -> break
        }
      }
      val id = _id
      if (id == null) {
        r4.f_2.a(reader, "id")
      }
      return StartChildLeftBehindMutation.Data.StartChildLeftBehind(id)
    }

    override fun a(
      writer: v4.h_2,
      customScalarAdapters: r4.k_2,
      value: StartChildLeftBehindMutation.Data.StartChildLeftBehind
    ) {
      writer.G0("id")
      r4.b_2.a.a(writer, customScalarAdapters, value.id)
    }
  }
}
