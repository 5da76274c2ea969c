/*
 * Writes the two optional list variables of the product-barcodes query, leaving out each one that
 * holds no value.
 */
package app.family.api

import app.graphql.operations.GetAllProductBarcodesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonWriter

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
      // present() unwraps the Optional and nullable() lets the list itself be null, so
      // Optional.Present(null) writes "countries": null, while an absent value writes nothing at
      // all.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.countries)
    }
    if (value.categorySlugs is Optional.Present) {
      writer.name("categorySlugs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.categorySlugs)
    }
  }
}
