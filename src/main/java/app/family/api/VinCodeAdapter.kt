/*
 * Writes the one variable of the vehicle-by-VIN query, its vinCode string, as a field named
 * vinCode inside an object the caller has already opened.
 */
package app.family.api

import app.graphql.operations.VehicleVinQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object VinCodeAdapter {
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
