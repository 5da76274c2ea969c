/*
 * Wraps the RegisterDevice mutation, which sends one Firebase token and gets back a single
 * Boolean. The token is the data class's only property, so the generated equals, hashCode and
 * toString compare and print by it alone. serializeVariables hands this instance to
 * RegisterDeviceVariablesAdapter to write the request variables, and the adapter from adapter()
 * reads the response into Data.
 */
package app.graphql.operations

import app.family.api.RegisterDeviceMutationAdapter
import app.family.api.RegisterDeviceVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

data class RegisterDeviceMutation(
  val firebaseToken: String) : Mutation<RegisterDeviceMutation.Data> {
  override fun id(): String = "47bb516a46b77aa3f38411b2e58bdd1eb67ad632c99765de39a4256d5a3cd29e"

  override fun document(): String = RegisterDeviceMutation.document

  override fun name(): String = "RegisterDevice"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun adapter(): Adapter<RegisterDeviceMutation.Data> =
      RegisterDeviceMutationAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    RegisterDeviceVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  companion object {
    /**
     * The escaped dollar signs keep $firebaseToken as literal GraphQL text instead of Kotlin
     * interpolation; String! makes the variable required, matching the non-null property.
     */
    val document: String =
        "mutation RegisterDevice(\$firebaseToken: String!) { registerDevice(firebaseToken: \$firebaseToken) }"
  }

  /**
   * registerDevice is the mutation's single Boolean result field.
   */
  public data class Data(
    public val registerDevice: Boolean
  ) : Mutation.Data
}
