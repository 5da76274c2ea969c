/*
 * Wraps one GraphQL request that runs two mutation fields, updateNamedDevice and
 * updateNamedDeviceSettings, against the same $id. A variables adapter reads namedDevice,
 * namedDeviceSettings and id from this instance and writes them as three variables. adapter()
 * parses a reply that holds both results into Data. Equality, hashing and toString cover all three
 * properties in declaration order.
 */
package app.graphql.operations

import app.family.api.UpdateNamedDeviceWithSettingsVariablesAdapter
import app.family.api.UpdateNamedDeviceMutationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import app.device2.NamedDeviceSettingsUpdateInput
import app.device2.Name
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class UpdateNamedDeviceWithSettingsMutation(
  val namedDevice: Name,
  val namedDeviceSettings: NamedDeviceSettingsUpdateInput,
  val id: String,
) : Mutation<UpdateNamedDeviceWithSettingsMutation.Data> {
  override fun document(): String = Companion.document()

  override fun adapter(): Adapter<Data> = UpdateNamedDeviceMutationAdapter.obj(false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // This adapter is called through serializeVariables rather than write, and it gets this
    // instance so it can read all three properties.
    UpdateNamedDeviceWithSettingsVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateNamedDeviceWithSettingsMutation) return false
    if (namedDevice != other.namedDevice) return false
    if (namedDeviceSettings != other.namedDeviceSettings) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds three hashes left to right: with hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
    var hash = namedDevice.hashCode()
    hash = hash * 31 + namedDeviceSettings.hashCode()
    hash = hash * 31 + id.hashCode()
    return hash
  }

  override fun toString(): String =
      "UpdateNamedDeviceWithSettingsMutation(namedDevice=$namedDevice, namedDeviceSettings=$namedDeviceSettings, id=$id)"

  override fun name(): String = "UpdateNamedDeviceWithSettings"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun id(): String = "9bd739775161c4a71aad389fccdfa18a811a70ba466da8d85fb551f8ca4dc492"


  companion object {
    /**
     * Both mutation fields receive the same $id, and the settings variable is passed to
     * updateNamedDeviceSettings under the argument name namedDevice.
     */
    fun document(): String = "mutation UpdateNamedDeviceWithSettings(\$namedDevice: NamedDeviceUpdateInput!, \$namedDeviceSettings: NamedDeviceSettingsUpdateInput!, \$id: UUID!) { updateNamedDevice(namedDevice: \$namedDevice, id: \$id) { id } updateNamedDeviceSettings(namedDevice: \$namedDeviceSettings, id: \$id) { id } }"
  }

  /**
   * Holds one result per mutation field; both are non-null and carry only an id.
   */
  data class Data(
    val updateNamedDevice: UpdateNamedDevice,
    val updateNamedDeviceSettings: UpdateNamedDeviceSettings,
  ) : Mutation.Data {
    data class UpdateNamedDevice(
      val id: String,
    )

    data class UpdateNamedDeviceSettings(
      val id: String,
    )
  }
}
