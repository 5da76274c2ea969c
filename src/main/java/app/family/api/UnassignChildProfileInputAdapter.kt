package app.family.api

import app.graphql.operations.UnassignChildProfileToDorraRixMutation

object UnassignChildProfileInputAdapter {
  public fun write(
    writer: v4.h_2,
    value: UnassignChildProfileToDorraRixMutation,
    customScalarAdapters: r4.k_2,
    withDefaults: Boolean
  ) {
    // Writes the single variable dorraRixId as its name followed by its value.
    writer.G0("dorraRixId")
    r4.b_2.a.a(writer, customScalarAdapters, value.dorraRixId)
  }
}
