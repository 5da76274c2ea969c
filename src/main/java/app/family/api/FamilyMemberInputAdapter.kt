/*
 * Writes the UpdateFamilyMembershipMutation variables as name/value pairs into an object the
 * caller has already opened. The id string comes first, then memberData as a nested object built
 * by DependantInputAdapter inside obj(). Both are written on every call.
 */
package app.family.api

import app.graphql.adapter.DependantInputAdapter
import app.graphql.operations.UpdateFamilyMembershipMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

object FamilyMemberInputAdapter {

    fun write(writer: JsonWriter, value: UpdateFamilyMembershipMutation, customScalarAdapters: CustomScalarAdapters, sendNulls: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("memberData")
        DependantInputAdapter.obj().toJson(writer, customScalarAdapters, value.memberData)
    }
}
