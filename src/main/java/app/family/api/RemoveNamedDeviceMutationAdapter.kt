package app.family.api

import app.graphql.operations.RemoveNamedDeviceMutation

/**
 * Maps the mutation result, a single Boolean under "removeNamedDevice".
 */
object RemoveNamedDeviceMutationAdapter : r4.a_2<RemoveNamedDeviceMutation.Data> {
    private val RESPONSE_NAMES = listOf("removeNamedDevice")

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): RemoveNamedDeviceMutation.Data {
        // The local name differs, but the key, the check and the constructor argument all use
        // "removeNamedDevice".
        var removeDevice: Boolean? = null
        loop@ while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
                0 -> removeDevice = r4.b_2.f.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The name passed here must match the entry in RESPONSE_NAMES.
        if (removeDevice == null) {
            r4.f_2.a(reader, "removeNamedDevice")
        }
        return RemoveNamedDeviceMutation.Data(
            removeNamedDevice = removeDevice
        )
    }

    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: RemoveNamedDeviceMutation.Data) {
        writer.G0("removeNamedDevice")
        r4.b_2.f.a(writer, customScalarAdapters, value.removeNamedDevice)
    }
}
