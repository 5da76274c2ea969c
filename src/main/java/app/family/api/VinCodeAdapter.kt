package app.family.api

import app.graphql.operations.VehicleVinQuery
import r4.CustomScalarAdapters
import r4.StringAdapter
import db.statement.JsonWriter

object VinCodeAdapter {
  /**
   * Writes the single vinCode variable. The caller opens the enclosing object.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: VehicleVinQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
    ) {
    writer.name("vinCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.vinCode)
  }
}
