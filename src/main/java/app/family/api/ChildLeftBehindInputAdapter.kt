package app.family.api

import app.graphql.adapter.CarProfileAdapter
import app.graphql.operations.StartChildLeftBehindMutation

object ChildLeftBehindInputAdapter {
  public fun write(
    writer: v4.h_2,
    value: StartChildLeftBehindMutation,
    customScalarAdapters: r4.k_2,
    withDefaults: Boolean
  ) {
    writer.G0("familyId")
    r4.b_2.a.a(writer, customScalarAdapters, value.familyId)
    // info is written after familyId, through CarProfileAdapter wrapped like the nested result
    // adapters.
    writer.G0("info")
    r4.b_2.d(CarProfileAdapter, false, 1, null).a(writer, customScalarAdapters,
        value.info)
  }
}
