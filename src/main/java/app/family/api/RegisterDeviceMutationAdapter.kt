package app.family.api

import app.graphql.operations.RegisterDeviceMutation

/**
 * Maps the mutation result, a single Boolean under "registerDevice".
 */
object RegisterDeviceMutationAdapter : r4.a_2<RegisterDeviceMutation.RegisterDeviceData> {
   private val RESPONSE_NAMES = listOf("registerDevice")

   override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): RegisterDeviceMutation.RegisterDeviceData {
      var registerDevice: Boolean? = null
      // Takes the key wherever it appears and stops on any index other than 0.
      loop@ while (true) {
         when (reader.M1(RESPONSE_NAMES)) {
            0 -> registerDevice = r4.b_2.f.b(reader, customScalarAdapters)
            else -> break@loop
         }
      }
      // The name passed here must match the entry in RESPONSE_NAMES.
      if (registerDevice == null) {
         r4.f_2.a(reader, "registerDevice")
      }
      return RegisterDeviceMutation.RegisterDeviceData(
         registerDevice = registerDevice
      )
   }

   override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: RegisterDeviceMutation.RegisterDeviceData) {
      writer.G0("registerDevice")
      r4.b_2.f.a(writer, customScalarAdapters, value.registerDevice)
   }
}
