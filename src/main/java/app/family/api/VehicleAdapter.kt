/*
 * Reads and writes the response of the vehicle-by-VIN query. The outer adapter takes the single
 * vehicle object and hands it to the nested adapter, which needs vinCode but lets brand, model and
 * modelYear be null or absent. Reading stops at the first result from selectName that is not a
 * listed index. Only vehicle and vinCode raise errors through missingField.
 */
package app.family.api

import app.graphql.operations.VehicleVinQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object VehicleAdapter : Adapter<VehicleVinQuery.Data> {

  private val VEHICLE_NAMES = listOf("vehicle")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleVinQuery.Data {
    var _vehicle: VehicleVinQuery.Data.Vehicle? = null
    while (true) {
      when (reader.selectName(VEHICLE_NAMES)) {
        0 -> _vehicle = VehicleInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VehicleVinQuery.Data(
      vehicle = _vehicle ?: missingField(reader, "vehicle")
      )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleVinQuery.Data) {
    writer.name("vehicle")
    VehicleInfoAdapter.obj().toJson(writer, customScalarAdapters, value.vehicle)
  }

  private object VehicleInfoAdapter : Adapter<VehicleVinQuery.Data.Vehicle> {
    /**
     * Positions 0 to 3 in this list are the indices the read branches below switch on.
     */
    private val VEHICLE_FIELD_NAMES = listOf("vinCode", "brand", "model", "modelYear")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleVinQuery.Data.Vehicle {
      var _vinCode: String? = null
      var _brand: String? = null
      var _model: String? = null
      var _modelYear: String? = null
      while (true) {
        when (reader.selectName(VEHICLE_FIELD_NAMES)) {
          0 -> _vinCode = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, so a vehicle with "brand": null reads as
          // brand = null without error.
          1 -> _brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _modelYear = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // vinCode is the one required field here; if brand, model or modelYear never appeared, they
      // simply stay null.
      return VehicleVinQuery.Data.Vehicle(
        vinCode = _vinCode ?: missingField(reader, "vinCode"),
        brand = _brand,
        model = _model,
        modelYear = _modelYear,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleVinQuery.Data.Vehicle) {
      writer.name("vinCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.vinCode)
      writer.name("brand")
      // Null values are written as explicit JSON nulls rather than left out, so all four names
      // always appear in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("model")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
      writer.name("modelYear")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.modelYear)
    }
  }
}
