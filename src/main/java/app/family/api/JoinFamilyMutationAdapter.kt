/*
 * Converts the response data of JoinFamilyMutation between JSON and Kotlin objects. fromJson reads
 * the joinFamily object through the nested adapter, which in turn reads only its id string, and
 * toJson writes the same shape back. Each reader first gathers fields into nullable locals,
 * because names can arrive in any order, and validates them only after the object ends.
 */
package app.family.api

import app.graphql.operations.JoinFamilyMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object JoinFamilyMutationAdapter : Adapter<JoinFamilyMutation.Data> {
  private val RESPONSE_NAMES = listOf(
    "joinFamily"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinFamilyMutation.Data {
    var _joinFamily: JoinFamilyMutation.Data.JoinFamily? = null
    while (true) {
      // Index 0 is the position of joinFamily in RESPONSE_NAMES, so the list and the when branches
      // must stay in step if a field is added.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _joinFamily =
            JoinFamilyDataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val joinFamily = _joinFamily
    // missingField throws, and that is also what lets joinFamily be treated as non-null below.
    if (joinFamily == null) {
      missingField(reader, "joinFamily")
    }
    return JoinFamilyMutation.Data(
      joinFamily = joinFamily
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: JoinFamilyMutation.Data,
  ) {
    writer.name("joinFamily")
    // obj() opens and closes a JSON object around the nested id field.
    JoinFamilyDataAdapter.obj().toJson(writer, customScalarAdapters, value.joinFamily)
  }

  private object JoinFamilyDataAdapter : Adapter<JoinFamilyMutation.Data.JoinFamily> {
    private val RESPONSE_NAMES = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinFamilyMutation.Data.JoinFamily {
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
      return JoinFamilyMutation.Data.JoinFamily(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JoinFamilyMutation.Data.JoinFamily,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
