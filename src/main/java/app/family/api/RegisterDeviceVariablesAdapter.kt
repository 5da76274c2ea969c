package app.family.api

import app.graphql.operations.RegisterDeviceMutation

object RegisterDeviceVariablesAdapter {
   fun writeVariables(writer: v4.h_2, value: RegisterDeviceMutation, customScalarAdapters: r4.k_2, withDefaults: Boolean) {
      // This is the only variable written, and its key must match the operation's declared name.
      writer.G0("firebaseToken")
      r4.b_2.a.a(writer, customScalarAdapters, value.firebaseToken)
   }
}
