/*
 * Reads and writes the response of the create-new-family mutation. The outer adapter handles the
 * single createNewFamily field and hands its object to the nested adapter, which holds only the
 * new family's id string. Each fromJson keeps a field in a nullable local while selectName returns
 * a listed index, and stops on any other result. It then builds the data class, raising an error
 * through missingField if a required field never appeared. toJson writes the same names in the
 * same nesting.
 */
package app.family.api

import app.graphql.operations.CreateNewFamilyMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CreateNewFamilyAdapter : Adapter<CreateNewFamilyMutation.CreateNewFamilyData> {

  /**
   * Position in this list is the index selectName returns, so index 0 means createNewFamily.
   */
  private val CREATE_NEW_FAMILY_NAMES = listOf("createNewFamily")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNewFamilyMutation.CreateNewFamilyData {
    var _createNewFamily: CreateNewFamilyMutation.CreateNewFamilyData.CreateNewFamilyPayload? = null
    while (true) {
      when (reader.selectName(CREATE_NEW_FAMILY_NAMES)) {
        // obj() wraps the nested adapter so the surrounding JSON object is opened and closed
        // around it; the nested fromJson only reads the names inside that object.
        0 -> _createNewFamily = CreateNewFamilyIdAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateNewFamilyMutation.CreateNewFamilyData(
      createNewFamily = _createNewFamily ?: missingField(reader, "createNewFamily"),
      )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNewFamilyMutation.CreateNewFamilyData) {
    writer.name("createNewFamily")
    CreateNewFamilyIdAdapter.obj().toJson(writer, customScalarAdapters, value.createNewFamily)
  }

  private object CreateNewFamilyIdAdapter : Adapter<CreateNewFamilyMutation.CreateNewFamilyData.CreateNewFamilyPayload> {

    private val ID_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNewFamilyMutation.CreateNewFamilyData.CreateNewFamilyPayload {
      var _id: String? = null
      while (true) {
        when (reader.selectName(ID_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateNewFamilyMutation.CreateNewFamilyData.CreateNewFamilyPayload(
        id = _id ?: missingField(reader, "id"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNewFamilyMutation.CreateNewFamilyData.CreateNewFamilyPayload) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
