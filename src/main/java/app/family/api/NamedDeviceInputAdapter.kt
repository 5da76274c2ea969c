/*
 * Writes the AddNamedDeviceMutation variables into an object the caller has already opened.
 * namedDevice comes first, as a nested object through ProductInputAdapter wrapped by obj(), then
 * the familyId string; both are written on every call.
 */
package app.family.api

import app.graphql.adapter.ProductInputAdapter
import app.graphql.operations.AddNamedDeviceMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

object NamedDeviceInputAdapter {

    fun write(writer: JsonWriter, value: AddNamedDeviceMutation, customScalarAdapters: CustomScalarAdapters, sendNulls: Boolean) {
        writer.name("namedDevice")
        ProductInputAdapter.obj().toJson(writer, customScalarAdapters, value.namedDevice)
        writer.name("familyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.familyId)
    }
}
