package app.family.api

import app.graphql.operations.RemoveChildProfilePhotoMutation

/**
 * Maps the mutation result, a single Boolean under "removeChildProfilePhoto".
 */
object RemoveChildProfilePhotoMutationAdapter : r4.a_2<RemoveChildProfilePhotoMutation.RemoveChildProfilePhotoData> {
    private val RESPONSE_NAMES = listOf("removeChildProfilePhoto")

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): RemoveChildProfilePhotoMutation.RemoveChildProfilePhotoData {
        var removeChildProfilePhoto: Boolean? = null
        // Index 0 is the only match, because RESPONSE_NAMES holds one name. Any other result ends
        // the loop.
        loop@ while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
                0 -> removeChildProfilePhoto = r4.b_2.f.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The name passed here must match the entry in RESPONSE_NAMES, and the key written below
        // must match it too.
        if (removeChildProfilePhoto == null) {
            r4.f_2.a(reader, "removeChildProfilePhoto")
        }
        return RemoveChildProfilePhotoMutation.RemoveChildProfilePhotoData(
            removeChildProfilePhoto = removeChildProfilePhoto
        )
    }

    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: RemoveChildProfilePhotoMutation.RemoveChildProfilePhotoData) {
        writer.G0("removeChildProfilePhoto")
        r4.b_2.f.a(writer, customScalarAdapters, value.removeChildProfilePhoto)
    }
}
