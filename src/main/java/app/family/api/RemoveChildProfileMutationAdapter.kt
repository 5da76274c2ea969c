package app.family.api

import app.graphql.operations.RemoveChildProfileMutation

/**
 * Maps the mutation result, a single Boolean under "removeChildProfile".
 */
object RemoveChildProfileMutationAdapter : r4.a_2<RemoveChildProfileMutation.RemoveChildProfileData> {
    private val RESPONSE_NAMES = listOf("removeChildProfile")

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): RemoveChildProfileMutation.RemoveChildProfileData {
        var removeChildProfile: Boolean? = null
        // Index 0 is the only match, because RESPONSE_NAMES holds one name. Any other result ends
        // the loop.
        loop@ while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
                0 -> removeChildProfile = r4.b_2.f.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Checked only after the loop, once no more keys match.
        if (removeChildProfile == null) {
            r4.f_2.a(reader, "removeChildProfile")
        }
        return RemoveChildProfileMutation.RemoveChildProfileData(
            removeChildProfile = removeChildProfile
        )
    }

    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: RemoveChildProfileMutation.RemoveChildProfileData) {
        writer.G0("removeChildProfile")
        r4.b_2.f.a(writer, customScalarAdapters, value.removeChildProfile)
    }
}
