/*
 * Wraps a GraphQL mutation that unregisters a device identified by its Firebase token and returns
 * the server's Boolean result. serializeVariables hands this instance to an input adapter that
 * writes $firebaseToken, and adapter() parses the reply into Data. The token is the only value
 * used for equality, hashing and toString.
 */
package app.graphql.operations

import app.family.api.UnregisterDeviceAdapter
import app.family.api.UnregisterDeviceInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class UnregisterDeviceMutation(
  val firebaseToken: String,
) : Mutation<UnregisterDeviceMutation.Data> {
  override fun document(): String = Companion.document()

  override fun adapter(): Adapter<Data> = UnregisterDeviceAdapter.obj(false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // The adapter reads firebaseToken from this instance; withDefaults is passed through as given.
    UnregisterDeviceInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnregisterDeviceMutation) return false
    if (firebaseToken != other.firebaseToken) return false

    return true
  }

  override fun hashCode(): Int {
    return firebaseToken.hashCode()
  }

  /**
   * The token appears in full, so anything that logs this object also logs the token.
   */
  override fun toString(): String = "UnregisterDeviceMutation(firebaseToken=$firebaseToken)"

  override fun name(): String = "UnregisterDevice"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun id(): String = "651e4bed715cdb75f8b1f80283dc88ebdbf64e5506e15f8e007e5961934bb4de"


  companion object {
    /**
     * The dollar signs are escaped so Kotlin keeps $firebaseToken as literal GraphQL variable
     * syntax instead of interpolating it.
     */
    fun document(): String = "mutation UnregisterDevice(\$firebaseToken: String!) { unregisterDevice(firebaseToken: \$firebaseToken) }"
  }

  /**
   * Declared as a non-null Boolean, so a Data instance cannot hold a null result.
   */
  data class Data(
    val unregisterDevice: Boolean,
  ) : Mutation.Data
}
