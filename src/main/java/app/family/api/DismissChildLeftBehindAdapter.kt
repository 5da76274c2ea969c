/*
 * Reads and writes the response of the dismiss-child-left-behind mutation, whose only field,
 * dismissChildLeftBehind, is a required boolean; the read loop keeps the value while selectName
 * returns 0 and stops on any other result.
 */
package app.family.api

import app.graphql.operations.DismissChildLeftBehindMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DismissChildLeftBehindAdapter : Adapter<DismissChildLeftBehindMutation.DismissChildLeftBehindData> {

  private val DISMISS_FIELD_NAMES = listOf("dismissChildLeftBehind")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissChildLeftBehindMutation.DismissChildLeftBehindData {
    var _dismissChildLeftBehind: Boolean? = null
    while (true) {
      when (reader.selectName(DISMISS_FIELD_NAMES)) {
        0 -> _dismissChildLeftBehind = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A JSON false is kept as false; only a field that never appeared leaves the local null, and
    // then missingField raises an error.
    return DismissChildLeftBehindMutation.DismissChildLeftBehindData(
      dismissChildLeftBehind = _dismissChildLeftBehind ?: missingField(reader, "dismissChildLeftBehind")
      )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DismissChildLeftBehindMutation.DismissChildLeftBehindData) {
    writer.name("dismissChildLeftBehind")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.dismissChildLeftBehind)
  }
}
