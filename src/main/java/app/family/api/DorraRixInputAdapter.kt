/*
 * Serialises the AddDorraRixMutation variables into an object the caller has begun, using
 * RoomInputAdapter for the nested dorraRix value and string adapters for the rest.
 */
package app.family.api

import app.graphql.adapter.RoomInputAdapter
import app.graphql.operations.AddDorraRixMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonWriter

object DorraRixInputAdapter {

    /**
     * Writes familyId, dorraRix and productSlug on every call; only childProfileId can be
     * left out.
     */
    fun write(writer: JsonWriter, value: AddDorraRixMutation, customScalarAdapters: CustomScalarAdapters, sendNulls: Boolean) {
        writer.name("familyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.familyId)
        writer.name("dorraRix")
        // obj() supplies the braces around the nested input.
        RoomInputAdapter.obj().toJson(writer, customScalarAdapters, value.dorraRix)
        writer.name("productSlug")
        StringAdapter.toJson(writer, customScalarAdapters, value.productSlug)
        // childProfileId is only sent when a value was supplied
        if (value.childProfileId is Optional.Present) {
            writer.name("childProfileId")
            // present() unwraps the Optional.Present and nullable() accepts a null inside it. So
            // Optional.Present(null) writes childProfileId: null, while Optional.Absent writes no
            // key at all.
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.childProfileId)
        }
    }
}
