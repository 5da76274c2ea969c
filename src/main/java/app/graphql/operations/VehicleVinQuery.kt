/*
 * Wraps a GraphQL query that looks up a vehicle by its VIN code and returns the code with brand,
 * model and model year. serializeVariables writes $vinCode from this instance through a variables
 * adapter, and adapter() parses the reply into Data. vinCode alone decides equality and hashing.
 */
package app.graphql.operations

import app.family.api.VehicleAdapter
import app.family.api.VinCodeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class VehicleVinQuery(
  val vinCode: String,
) : Query<VehicleVinQuery.Data> {
  override fun document(): String = Companion.document()

  override fun adapter(): Adapter<Data> = VehicleAdapter.obj(false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    VinCodeAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VehicleVinQuery) return false
    if (vinCode != other.vinCode) return false

    return true
  }

  override fun hashCode(): Int {
    return vinCode.hashCode()
  }

  override fun toString(): String = "VehicleVinQuery(vinCode=$vinCode)"

  override fun name(): String = "VehicleVin"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun id(): String = "6cf6afe6985f56ee2d38e21fa397933acaf543d8fc42091e613cee6467f7bc7f"


  companion object {
    /**
     * Selects vinCode, brand, model and modelYear, the same four fields that Data.Vehicle
     * declares.
     */
    fun document(): String = "query VehicleVin(\$vinCode: String!) { vehicle(vinCode: \$vinCode) { vinCode brand model modelYear } }"
  }

  data class Data(
    val vehicle: Vehicle,
  ) : Query.Data {
    /**
     * vinCode is non-null, while brand, model and modelYear are nullable, so callers must handle a
     * vehicle with any of them missing; modelYear is held as a String, not a number.
     */
    data class Vehicle(
      val vinCode: String,
      val brand: String?,
      val model: String?,
      val modelYear: String?,
    )
  }
}
