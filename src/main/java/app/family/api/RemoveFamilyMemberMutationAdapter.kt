/*
 * Converts the remove-family-member mutation result between JSON and
 * RemoveFamilyMemberMutation.Data. The outer adapter expects a "removeFamilyMember" object and
 * passes it to the nested RemoveFamilyMemberInputAdapter through obj(). obj() opens and closes
 * that object while the nested adapter reads its single "id" string. Each level throws through
 * missingField if its key is absent, and writing follows the same nesting.
 */
package app.family.api

import app.graphql.operations.RemoveFamilyMemberMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RemoveFamilyMemberMutationAdapter : Adapter<RemoveFamilyMemberMutation.Data> {
    private val RESPONSE_NAMES = listOf("removeFamilyMember")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFamilyMemberMutation.Data {
        var removeFamilyMember: RemoveFamilyMemberMutation.Data.RemoveFamilyMember? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() consumes the braces of the nested object, so the nested adapter sees only
                // its keys.
                0 -> removeFamilyMember = RemoveFamilyMemberInputAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws when the key is absent. An object that is present but has no id has already
        // thrown inside the nested adapter.
        if (removeFamilyMember == null) {
            missingField(reader, "removeFamilyMember")
        }
        return RemoveFamilyMemberMutation.Data(
            removeFamilyMember = removeFamilyMember
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFamilyMemberMutation.Data) {
        writer.name("removeFamilyMember")
        RemoveFamilyMemberInputAdapter.obj().toJson(writer, customScalarAdapters, value.removeFamilyMember)
    }

    /**
     * Handles only the inner object's fields and is reached only through obj(), which reads and
     * writes the braces around them.
     */
    private object RemoveFamilyMemberInputAdapter : Adapter<RemoveFamilyMemberMutation.Data.RemoveFamilyMember> {
        private val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFamilyMemberMutation.Data.RemoveFamilyMember {
            var id: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A nested object without id throws here and fails the whole response.
            if (id == null) {
                missingField(reader, "id")
            }
            return RemoveFamilyMemberMutation.Data.RemoveFamilyMember(
                id = id
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFamilyMemberMutation.Data.RemoveFamilyMember) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
