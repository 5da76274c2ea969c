/*
 * Turns the setChildProfilePhoto mutation's response data into Kotlin objects and back. The outer
 * adapter reads the one top-level key and passes its value through obj(), which handles the nested
 * object's braces, to a private adapter that pulls out the id string. Writing mirrors this: it
 * emits setChildProfilePhoto and then the nested object holding id.
 */
package app.family.api

import app.graphql.operations.SetChildProfilePhotoMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SetChildProfilePhotoAdapter : Adapter<SetChildProfilePhotoMutation.Data> {
  /**
   * Index 0 here is the branch number used in fromJson, so adding a name means adding a matching
   * branch.
   */
  private val responseNames: List<String> = listOf(
    "setChildProfilePhoto"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetChildProfilePhotoMutation.Data {
    var _setChildProfilePhoto: SetChildProfilePhotoMutation.Data.SetChildProfilePhoto? = null
    while(true) {
      // Keys are taken in whatever order the JSON has them. Anything but index 0 stops reading,
      // and a repeated key keeps the last value.
      when (reader.selectName(responseNames)) {
        0 -> _setChildProfilePhoto =
            SetChildProfilePhotoDataAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    val setChildProfilePhoto = _setChildProfilePhoto
    // A field never matched in the loop is still null here and is passed by name to missingField.
    if (setChildProfilePhoto == null) {
      missingField(reader, "setChildProfilePhoto")
    }
    // This line is reachable only with a non-null value, because missingField throws.
    return SetChildProfilePhotoMutation.Data(setChildProfilePhoto)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetChildProfilePhotoMutation.Data
  ) {
    writer.name("setChildProfilePhoto")
    SetChildProfilePhotoDataAdapter.obj().toJson(writer,
        customScalarAdapters, value.setChildProfilePhoto)
  }

  private object SetChildProfilePhotoDataAdapter :
      Adapter<SetChildProfilePhotoMutation.Data.SetChildProfilePhoto> {
    private val responseNames: List<String> = listOf(
      "id"
    )

    /**
     * Runs between the braces that obj() consumes, so it reads only the id field and stops once
     * selectName no longer reports it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetChildProfilePhotoMutation.Data.SetChildProfilePhoto {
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
      return SetChildProfilePhotoMutation.Data.SetChildProfilePhoto(id)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetChildProfilePhotoMutation.Data.SetChildProfilePhoto
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
