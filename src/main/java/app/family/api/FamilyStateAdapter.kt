/*
 * Serializes the variables of the state-update mutation and reads or writes its response, which
 * carries the state object back: variables go out as familyId then state, and the response holds
 * one required updateEvreRoState object.
 */
package app.family.api

import app.graphql.adapter.EvreRoStateInputAdapter
import app.graphql.operations.GetEvreRoStateQuery
import app.graphql.operations.UpdateEvreRoStateMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object FamilyStateAdapter {
  /**
   * Writes familyId before state. State goes through EvreRoStateInputAdapter wrapped by obj(), not
   * through a scalar adapter.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateEvreRoStateMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
    ) {
    writer.name("familyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.familyId)
    writer.name("state")
    EvreRoStateInputAdapter.obj().toJson(writer, customScalarAdapters, value.state)
  }
}

/**
 * Response of UpdateEvreRoStateMutation: its one required field holds the stored state, read by
 * the same fragment adapter as GetEvreRoStateQuery's.
 */
object UpdateEvreRoStateDataAdapter : Adapter<UpdateEvreRoStateMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEvreRoStateMutation.Data {
    var state: GetEvreRoStateQuery.Data.Family.EvreRoState? = null
    while (true) {
      // Index 0, updateEvreRoState, is the only match; any other result ends the loop.
      when (reader.selectName(listOf("updateEvreRoState"))) {
        0 -> state = FamilyAdapter2.EvreRoStateAdapter.EvreRoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField raises instead of returning, so past this line the compiler treats state as
    // non-null and the constructor below takes it directly.
    if (state == null) missingField(reader, "updateEvreRoState")
    return UpdateEvreRoStateMutation.Data(updateEvreRoState = state)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateEvreRoStateMutation.Data) {
    writer.name("updateEvreRoState")
    // Writes through the same obj()-wrapped adapter used for reading, so the state goes out as one
    // nested object in the shape fromJson reads.
    FamilyAdapter2.EvreRoStateAdapter.EvreRoAdapter.obj().toJson(writer, customScalarAdapters, value.updateEvreRoState)
  }
}
