/*
 * Converts the response data of InviteToExistingFamilyMutation between JSON and Kotlin objects in
 * both directions. The outer adapter handles the inviteToExistingFamily field and hands its object
 * to the nested adapter, which reads or writes just the id string. Reading loops over the object's
 * names and stores each matched value, then checks that every required field arrived before
 * building the result.
 */
package app.family.api

import app.graphql.operations.InviteToExistingFamilyMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object InviteToExistingFamilyMutationAdapter : Adapter<InviteToExistingFamilyMutation.Data> {
  private val RESPONSE_NAMES = listOf(
    "inviteToExistingFamily"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteToExistingFamilyMutation.Data {
    var _inviteToExistingFamily: InviteToExistingFamilyMutation.Data.InviteToExistingFamily? = null
    while (true) {
      // selectName gives the position of the current name within RESPONSE_NAMES, so 0 means
      // inviteToExistingFamily; any other result ends the loop, and a repeated name just
      // overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _inviteToExistingFamily =
            InviteToExistingFamilyInviteAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val inviteToExistingFamily = _inviteToExistingFamily
    // missingField throws, so Data is only built when the field was present.
    if (inviteToExistingFamily == null) {
      missingField(reader, "inviteToExistingFamily")
    }
    return InviteToExistingFamilyMutation.Data(
      inviteToExistingFamily = inviteToExistingFamily
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InviteToExistingFamilyMutation.Data,
  ) {
    writer.name("inviteToExistingFamily")
    // obj() wraps the nested adapter so the id is written inside its own JSON object rather than
    // flattened into this one.
    InviteToExistingFamilyInviteAdapter.obj().toJson(writer, customScalarAdapters, value.inviteToExistingFamily)
  }

  private object InviteToExistingFamilyInviteAdapter :
      Adapter<InviteToExistingFamilyMutation.Data.InviteToExistingFamily> {
    private val RESPONSE_NAMES = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InviteToExistingFamilyMutation.Data.InviteToExistingFamily {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val id = _id
      if (id == null) {
        missingField(reader, "id")
      }
      return InviteToExistingFamilyMutation.Data.InviteToExistingFamily(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InviteToExistingFamilyMutation.Data.InviteToExistingFamily,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
