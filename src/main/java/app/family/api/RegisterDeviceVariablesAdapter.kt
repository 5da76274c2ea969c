/*
 * Writes the mutation's variables, which are just the firebaseToken string under the
 * "firebaseToken" name, into an object the caller has already opened.
 */
package app.family.api

import app.graphql.operations.RegisterDeviceMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object RegisterDeviceVariablesAdapter {
   fun writeVariables(writer: JsonWriter, value: RegisterDeviceMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
      writer.name("firebaseToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.firebaseToken)
   }
}
