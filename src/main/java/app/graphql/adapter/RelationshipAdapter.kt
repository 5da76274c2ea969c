/*
 * Converts RelationshipToDependant to and from a bare JSON value. PersonInputAdapter and
 * DependantInputAdapter call its toJson for their relationshipToDependant members.
 */
package app.graphql.adapter

import app.device2.RelationshipToDependant
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RelationshipAdapter: Adapter<RelationshipToDependant> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RelationshipToDependant {
        // The string read here is resolved through safeValueOf, and a null from the reader throws
        // at the !!.
        val rawValue = reader.nextString()!!
        return RelationshipToDependant.safeValueOf(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RelationshipToDependant) {
        writer.value(value.value)
    }
}
