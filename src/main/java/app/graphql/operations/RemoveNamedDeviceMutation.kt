package app.graphql.operations

import app.family.api.RemoveNamedDeviceMutationAdapter
import app.family.api.RemoveNamedDeviceVariablesAdapter
import r4.a_2
import r4.d
import r4.k_2
import r4.u_2
import r4.x_2
import db.statement.h_2

class RemoveNamedDeviceMutation(
  val id: String,
) : u_2 {
  override fun name(): String = "RemoveNamedDevice"

  override fun b(): String = DOCUMENT

  override fun id(): String = "a2437a2f28a033bf91afe9bd5d83e3f1a49b01c31c28b2ac0cdf7ff132b1ec45"

  override fun a(): a_2<Data> = RemoveNamedDeviceMutationAdapter.d()

  override fun c(
    writer: h_2,
    customScalarAdapters: k_2,
    withDefaultValues: Boolean,
  ): Unit = RemoveNamedDeviceVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveNamedDeviceMutation) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "RemoveNamedDeviceMutation(id=$id)"

  /**
   * removeNamedDevice is a scalar field with no selection set, hence Boolean instead of a nested
   * type.
   */
  class Data(
    val removeNamedDevice: Boolean,
  ) : x_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return removeNamedDevice == other.removeNamedDevice
    }

    override fun hashCode(): Int = removeNamedDevice.hashCode()

    override fun toString(): String = "Data(removeNamedDevice=$removeNamedDevice)"
  }

  companion object {
    /**
     * The id argument is declared UUID!, so a non-null UUID-formatted string is required; `${'$'}`
     * keeps the dollar sign out of Kotlin string interpolation.
     */
    val DOCUMENT: String =
        "mutation RemoveNamedDevice(${'$'}id: UUID!) { removeNamedDevice(id: ${'$'}id) }"
  }
}
