/*
 * Converts the startChildLeftBehind mutation's response data between JSON and Kotlin types. The
 * outer adapter matches the single top-level key and hands its value through obj(), so the nested
 * braces are consumed, to a private adapter that reads or writes just the id string. Each level
 * builds its object only after its loop ends, so values may arrive in any order.
 */
package app.family.api

import app.graphql.operations.StartChildLeftBehindMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object StartChildLeftBehindAdapter : Adapter<StartChildLeftBehindMutation.Data> {
  /**
   * The list position is what selectName returns and what the when branches below test.
   */
  private val responseNames: List<String> = listOf(
    "startChildLeftBehind"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StartChildLeftBehindMutation.Data {
    var _startChildLeftBehind: StartChildLeftBehindMutation.Data.StartChildLeftBehind? = null
    while(true) {
      // Any result other than 0 breaks out of the loop, and a second startChildLeftBehind key
      // overwrites the first.
      when (reader.selectName(responseNames)) {
        0 -> _startChildLeftBehind =
            StartChildLeftBehindDataAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    val startChildLeftBehind = _startChildLeftBehind
    // missingField throws, so the Data constructor below only ever receives a non-null value; an
    // absent key fails the whole read.
    if (startChildLeftBehind == null) {
      missingField(reader, "startChildLeftBehind")
    }
    return StartChildLeftBehindMutation.Data(startChildLeftBehind)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StartChildLeftBehindMutation.Data
  ) {
    writer.name("startChildLeftBehind")
    StartChildLeftBehindDataAdapter.obj().toJson(writer, customScalarAdapters,
        value.startChildLeftBehind)
  }

  private object StartChildLeftBehindDataAdapter :
      Adapter<StartChildLeftBehindMutation.Data.StartChildLeftBehind> {
    private val responseNames: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartChildLeftBehindMutation.Data.StartChildLeftBehind {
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
      return StartChildLeftBehindMutation.Data.StartChildLeftBehind(id)
    }

    /**
     * Writes only the id entry, because the surrounding braces come from obj() in the outer
     * adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartChildLeftBehindMutation.Data.StartChildLeftBehind
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
