package app.family.api

import app.graphql.operations.RemoveDorraRixMutation

/**
 * Maps the mutation result, a single Boolean under "removeDorraRix".
 */
object RemoveDorraRixMutationAdapter : r4.a_2<RemoveDorraRixMutation.Data> {
    private val RESPONSE_NAMES = listOf("removeDorraRix")

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): RemoveDorraRixMutation.Data {
        var removeDorraRix: Boolean? = null
        // Index 0 is the only match, because RESPONSE_NAMES holds one name. Any other result ends
        // the loop.
        loop@ while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
                0 -> removeDorraRix = r4.b_2.f.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The name passed here must match the entry in RESPONSE_NAMES.
        if (removeDorraRix == null) {
            r4.f_2.a(reader, "removeDorraRix")
        }
        return RemoveDorraRixMutation.Data(
            removeDorraRix = removeDorraRix
        )
    }

    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: RemoveDorraRixMutation.Data) {
        writer.G0("removeDorraRix")
        r4.b_2.f.a(writer, customScalarAdapters, value.removeDorraRix)
    }
}
