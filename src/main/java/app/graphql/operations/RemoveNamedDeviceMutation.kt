/*
 * Defines the RemoveNamedDevice mutation for Apollo. RemoveNamedDeviceVariablesAdapter writes the
 * id as a UUID! variable. RemoveNamedDeviceMutationAdapter, wrapped by obj(), reads the reply into
 * Data, whose sole field is the Boolean removeNamedDevice. Instances with equal ids are equal and
 * hash the same, and toString shows the id.
 */
package app.graphql.operations

import app.family.api.RemoveNamedDeviceMutationAdapter
import app.family.api.RemoveNamedDeviceVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class RemoveNamedDeviceMutation(
  val id: String,
) : Mutation<RemoveNamedDeviceMutation.Data> {
  override fun name(): String = "RemoveNamedDevice"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun document(): String = DOCUMENT

  /**
   * A constant operation id, returned as it is. It does not follow edits to DOCUMENT.
   */
  override fun id(): String = "a2437a2f28a033bf91afe9bd5d83e3f1a49b01c31c28b2ac0cdf7ff132b1ec45"

  override fun adapter(): Adapter<Data> = RemoveNamedDeviceMutationAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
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
   * Holds the server's Boolean for removeNamedDevice. Two Data values are equal exactly when those
   * Booleans match.
   */
  class Data(
    val removeNamedDevice: Boolean,
  ) : Mutation.Data {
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
     * removeNamedDevice selects no subfields, which matches Data holding a plain Boolean instead
     * of a nested object.
     */
    val DOCUMENT: String =
        "mutation RemoveNamedDevice(${'$'}id: UUID!) { removeNamedDevice(id: ${'$'}id) }"
  }
}
