package app.family.api

import app.graphql.adapter.ChildProfileAdapter
import app.graphql.operations.AddChildProfileMutation

object AddChildProfileInputAdapter {
  public fun write(
    writer: v4.h_2,
    value: AddChildProfileMutation,
    customScalarAdapters: r4.k_2,
    withDefaults: Boolean
  ) {
    // childProfile goes first through the wrapped ChildProfileAdapter, and familyId follows
    // through the plain string adapter.
    writer.G0("childProfile")
    r4.b_2.d(ChildProfileAdapter, false, 1, null).a(writer, customScalarAdapters,
        value.childProfile)
    writer.G0("familyId")
    r4.b_2.a.a(writer, customScalarAdapters, value.familyId)
  }
}
