/*
 * Converts the device-registration mutation result, one Boolean under "registerDevice", between
 * JSON and RegisterDeviceMutation.Data. fromJson scans keys until selectName finds no listed name,
 * and it throws through missingField if the key never appeared. toJson writes the same pair back
 * without opening an object.
 */
package app.family.api

import app.graphql.operations.RegisterDeviceMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RegisterDeviceMutationAdapter : Adapter<RegisterDeviceMutation.Data> {
   private val RESPONSE_NAMES = listOf("registerDevice")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterDeviceMutation.Data {
      var registerDevice: Boolean? = null
      loop@ while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> registerDevice = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
         }
      }
      // A response without the key throws here instead of producing Data with no value.
      if (registerDevice == null) {
         missingField(reader, "registerDevice")
      }
      return RegisterDeviceMutation.Data(
         registerDevice = registerDevice
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterDeviceMutation.Data) {
      writer.name("registerDevice")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.registerDevice)
   }
}
