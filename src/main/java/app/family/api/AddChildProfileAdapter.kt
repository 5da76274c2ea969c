/*
 * Converts the addChildProfile mutation's response data between JSON and its Kotlin types. The
 * outer adapter handles the single top-level addChildProfile key and passes the nested value to a
 * private adapter wrapped by obj(), which opens and closes that object's braces around it. The
 * inner adapter reads or writes only the id string. Reading accepts keys in any order, but writing
 * emits them in one fixed order.
 */
package app.family.api

import app.graphql.operations.AddChildProfileMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AddChildProfileAdapter : Adapter<AddChildProfileMutation.Data> {
  /**
   * A name's position in this list is the index selectName returns, so it must line up with the
   * branch numbers tested in fromJson.
   */
  private val responseNames: List<String> = listOf(
    "addChildProfile"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddChildProfileMutation.Data {
    var _addChildProfile: AddChildProfileMutation.Data.AddChildProfile? = null
    while(true) {
      // Any result other than index 0 ends the loop, and a repeated addChildProfile key replaces
      // the earlier value.
      when (reader.selectName(responseNames)) {
        0 -> _addChildProfile =
            AddChildProfileDataAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    val addChildProfile = _addChildProfile
    // missingField throws instead of returning, so the constructor below is reached only with a
    // non-null value.
    if (addChildProfile == null) {
      missingField(reader, "addChildProfile")
    }
    return AddChildProfileMutation.Data(addChildProfile)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddChildProfileMutation.Data
  ) {
    writer.name("addChildProfile")
    AddChildProfileDataAdapter.obj().toJson(writer, customScalarAdapters,
        value.addChildProfile)
  }

  /**
   * This adapter is used only through obj(), which wraps these calls in the start and end of the
   * JSON object, so its methods handle just the fields inside.
   */
  private object AddChildProfileDataAdapter :
      Adapter<AddChildProfileMutation.Data.AddChildProfile> {
    private val responseNames: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddChildProfileMutation.Data.AddChildProfile {
      var _id: String? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val id = _id
      if (id == null) {
        missingField(reader, "id")
      }
      return AddChildProfileMutation.Data.AddChildProfile(id)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddChildProfileMutation.Data.AddChildProfile
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
