/*
 * Writes the variables for removing a family member, which are value.familyMemberId as a string
 * under "familyMemberId", and leaves the enclosing object to the caller.
 */
package app.family.api

import app.graphql.operations.RemoveFamilyMemberMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object RemoveFamilyMemberVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: RemoveFamilyMemberMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("familyMemberId")
        StringAdapter.toJson(writer, customScalarAdapters, value.familyMemberId)
    }
}
