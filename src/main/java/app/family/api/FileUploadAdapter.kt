/*
 * Reads and writes the response of the file-upload mutation. The outer adapter takes the single
 * fileUpload field and hands its object to the nested adapter, which needs id, expirationTime and
 * url. expirationTime passes through the app's OffsetDateTimeAdapter into an OffsetDateTime, while
 * the other two are plain strings. A missing field at either level ends the read with an error
 * from missingField.
 */
package app.family.api

import app.adapter.OffsetDateTimeAdapter
import app.graphql.operations.FileUploadMutation
import java.time.OffsetDateTime
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object FileUploadAdapter : Adapter<FileUploadMutation.Data> {

  private val FILE_UPLOAD_NAMES = listOf("fileUpload")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FileUploadMutation.Data {
    var _fileUpload: FileUploadMutation.Data.FileUpload? = null
    while (true) {
      when (reader.selectName(FILE_UPLOAD_NAMES)) {
        0 -> _fileUpload = FileUploadDataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FileUploadMutation.Data(
      fileUpload = _fileUpload ?: missingField(reader, "fileUpload")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FileUploadMutation.Data) {
    writer.name("fileUpload")
    FileUploadDataAdapter.obj().toJson(writer, customScalarAdapters, value.fileUpload)
  }

  private object FileUploadDataAdapter : Adapter<FileUploadMutation.Data.FileUpload> {
    /**
     * selectName returns a position in this list, so the branches 0, 1 and 2 below must keep
     * matching this order.
     */
    private val FILE_UPLOAD_FIELD_NAMES = listOf("id", "expirationTime", "url")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FileUploadMutation.Data.FileUpload {
      var _id: String? = null
      var _expirationTime: OffsetDateTime? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(FILE_UPLOAD_FIELD_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expirationTime = OffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are evaluated left to right, so when several fields are absent the error names
      // the first of id, expirationTime and url; for example, with id and url both missing it
      // reports id.
      return FileUploadMutation.Data.FileUpload(
        id = _id ?: missingField(reader, "id"),
        expirationTime = _expirationTime ?: missingField(reader, "expirationTime"),
        url = _url ?: missingField(reader, "url"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FileUploadMutation.Data.FileUpload) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expirationTime")
      // The time is written back through the same scalar adapter that parsed it, so its text form
      // is whatever that adapter produces.
      OffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.expirationTime)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
