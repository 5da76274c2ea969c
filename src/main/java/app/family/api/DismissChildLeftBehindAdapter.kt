package app.family.api

import app.graphql.operations.DismissChildLeftBehindMutation
import r4.Adapter
import r4.BooleanAdapter
import r4.CustomScalarAdapters
import r4.missingField
import db.statement.JsonReader
import db.statement.JsonWriter

object DismissChildLeftBehindAdapter : Adapter<DismissChildLeftBehindMutation.Data> {

  private val DISMISS_FIELD_NAMES = listOf("dismissChildLeftBehind")


  /**
   * The result is a non-null Boolean. A missing key ends in missingField, so false comes only from
   * the response itself.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissChildLeftBehindMutation.Data {
    var _dismissChildLeftBehind: Boolean? = null
    while (true) {
      when (reader.selectName(DISMISS_FIELD_NAMES)) {
        0 -> _dismissChildLeftBehind = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DismissChildLeftBehindMutation.Data(
      dismissChildLeftBehind = _dismissChildLeftBehind ?: missingField(reader, "dismissChildLeftBehind")
      )
  }

  /**
   * Writes the boolean as a name/value pair inside an object the caller has opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DismissChildLeftBehindMutation.Data) {
    writer.name("dismissChildLeftBehind")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.dismissChildLeftBehind)
  }
}
