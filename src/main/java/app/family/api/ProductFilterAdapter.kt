package app.family.api

import app.graphql.operations.GetAllProductBarcodesQuery
import r4.CustomScalarAdapters
import r4.Optional
import r4.StringAdapter
import r4.list
import r4.nullable
import r4.present
import db.statement.JsonWriter

object ProductFilterAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetAllProductBarcodesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
    ) {
    // Optional variables are only written when a value was given
    if (value.countries is Optional.Present) {
      writer.name("countries")
      // The nullable wrapper lets a present value of null be written as an explicit null for
      // countries.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.countries)
    }
    // Either variable can be sent without the other.
    if (value.categorySlugs is Optional.Present) {
      writer.name("categorySlugs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.categorySlugs)
    }
  }
}
