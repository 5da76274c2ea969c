/*
 * Writes the three variables of the named-device update mutation in a fixed order: first the
 * namedDevice and namedDeviceSettings input objects, each through its input adapter wrapped by
 * obj() so it becomes a nested JSON object, and then the id string.
 */
package app.family.api

import app.graphql.adapter.NameInputAdapter
import app.graphql.adapter.SettingsInputAdapter
import app.graphql.operations.UpdateNamedDeviceWithSettingsMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

object UpdateNamedDeviceWithSettingsVariablesAdapter {

  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateNamedDeviceWithSettingsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
    ) {
    writer.name("namedDevice")
    NameInputAdapter.obj().toJson(writer, customScalarAdapters, value.namedDevice)
    writer.name("namedDeviceSettings")
    SettingsInputAdapter.obj().toJson(writer, customScalarAdapters, value.namedDeviceSettings)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
