package app.graphql.operations

import app.family.api.RegisterDeviceMutationAdapter
import app.family.api.RegisterDeviceVariablesAdapter
import r4.d
import r4.k_2
import r4.u_2
import r4.x_2
import db.statement.h_2

/**
 * As a data class, equality and hashCode come from firebaseToken alone.
 */
data class RegisterDeviceMutation(
  val firebaseToken: String) : u_2<RegisterDeviceMutation.Data> {
  override fun id(): String = "47bb516a46b77aa3f38411b2e58bdd1eb67ad632c99765de39a4256d5a3cd29e"

  override fun b(): String = RegisterDeviceMutation.document

  override fun name(): String = "RegisterDevice"

  override fun a(): r4.a_2<RegisterDeviceMutation.Data> =
      RegisterDeviceMutationAdapter.d()

  override fun c(writer: h_2, customScalarAdapters: k_2, withDefaultValues: Boolean) {
    RegisterDeviceVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  companion object {
    /**
     * The dollar signs are escaped so Kotlin keeps them as literal GraphQL variables instead of
     * string templates.
     */
    val document: String =
        "mutation RegisterDevice(\$firebaseToken: String!) { registerDevice(firebaseToken: \$firebaseToken) }"
  }

  public data class Data(
    public val registerDevice: Boolean
  ) : x_2.a_2
}
