/*
 * Defines an Apollo GraphQL mutation that links a child profile to an uploaded photo. The
 * operation gives its fixed document text, a constant id and a root field of type Mutation. It
 * hands JSON work to adapters: SetChildProfilePhotoInputAdapter writes the two variables, and
 * SetChildProfilePhotoAdapter reads the response into Data, which holds only the id that comes
 * back.
 */
package app.graphql.operations

import app.family.api.SetChildProfilePhotoAdapter
import app.family.api.SetChildProfilePhotoInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

data class SetChildProfilePhotoMutation(val childProfileId: String, val photoUploadId: String) :
    Mutation<SetChildProfilePhotoMutation.Data> {
    override fun adapter(): Adapter<Data> = SetChildProfilePhotoAdapter.obj()

    /**
     * The id is a constant and is not worked out from document(), so a change to the document text
     * needs a matching change here.
     */
    override fun id(): String = "38ca49033d8009639d1e5b2161d0feb0871f4ccbfe13fd1531909fe227ad912c"

    override fun name(): String = "SetChildProfilePhoto"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun document(): String = Companion.document()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The whole mutation is passed, so the adapter can read childProfileId and photoUploadId,
        // which the document declares as UUID!.
        SetChildProfilePhotoInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        fun document(): String =
            "mutation SetChildProfilePhoto(\$childProfileId: UUID!, \$photoUploadId: UUID!) { setChildProfilePhoto(childProfileId: \$childProfileId, photoUploadId: \$photoUploadId) { id } }"
    }

    /**
     * Typed response. setChildProfilePhoto is non-null and holds only id, matching the selection
     * in document().
     */
    data class Data(val setChildProfilePhoto: SetChildProfilePhoto) : Mutation.Data {
        data class SetChildProfilePhoto(val id: String)
    }
}
