/*
 * Converts the troubleshootingDataUpload query's response data between JSON and Kotlin types. The
 * outer adapter reads the one top-level key and hands the nested object through obj(), so its
 * braces are consumed, to a private adapter. That adapter holds three fields: two strings and an
 * OffsetDateTime read and written through OffsetDateTimeAdapter. Reading accepts the fields in any
 * order, but writing emits databaseUrl, expiration and metadataUrl in that order.
 */
package app.family.api

import app.adapter.OffsetDateTimeAdapter
import app.graphql.operations.TroubleshootingDataUploadQuery
import java.time.OffsetDateTime
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object TroubleshootingDataUploadAdapter : Adapter<TroubleshootingDataUploadQuery.Data> {
  private val responseNames: List<String> = listOf(
    "troubleshootingDataUpload"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TroubleshootingDataUploadQuery.Data {
    var _troubleshootingDataUpload:
        TroubleshootingDataUploadQuery.Data.TroubleshootingDataUpload? = null
    while(true) {
      when (reader.selectName(responseNames)) {
        0 -> _troubleshootingDataUpload =
            TroubleshootingDataUploadDataAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    val troubleshootingDataUpload = _troubleshootingDataUpload
    if (troubleshootingDataUpload == null) {
      missingField(reader, "troubleshootingDataUpload")
    }
    return TroubleshootingDataUploadQuery.Data(troubleshootingDataUpload)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TroubleshootingDataUploadQuery.Data
  ) {
    writer.name("troubleshootingDataUpload")
    TroubleshootingDataUploadDataAdapter.obj().toJson(writer,
        customScalarAdapters, value.troubleshootingDataUpload)
  }

  private object TroubleshootingDataUploadDataAdapter :
      Adapter<TroubleshootingDataUploadQuery.Data.TroubleshootingDataUpload> {
    /**
     * Each name's position is the index selectName returns: 0 for databaseUrl, 1 for expiration
     * and 2 for metadataUrl, matching the when branches below. Reordering the list without
     * changing the branches would store values in the wrong variables.
     */
    private val responseNames: List<String> = listOf(
      "databaseUrl",
      "expiration",
      "metadataUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TroubleshootingDataUploadQuery.Data.TroubleshootingDataUpload {
      var _databaseUrl: String? = null
      var _expiration: OffsetDateTime? = null
      var _metadataUrl: String? = null
      while(true) {
        // Each value lands in its own variable by index, whatever its place in the JSON. Any other
        // result ends the loop, and a repeated key overwrites the earlier value.
        when (reader.selectName(responseNames)) {
          0 -> _databaseUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expiration = OffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
          2 -> _metadataUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in this order, and missingField throws at the first gap. A response holding
      // only expiration and metadataUrl therefore fails naming databaseUrl, and any later missing
      // field goes unreported.
      val databaseUrl = _databaseUrl
      if (databaseUrl == null) {
        missingField(reader, "databaseUrl")
      }
      val expiration = _expiration
      if (expiration == null) {
        missingField(reader, "expiration")
      }
      val metadataUrl = _metadataUrl
      if (metadataUrl == null) {
        missingField(reader, "metadataUrl")
      }
      // Every value is non-null here, because each null case above threw.
      return TroubleshootingDataUploadQuery.Data.TroubleshootingDataUpload(
        databaseUrl = databaseUrl,
        expiration = expiration,
        metadataUrl = metadataUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TroubleshootingDataUploadQuery.Data.TroubleshootingDataUpload
    ) {
      writer.name("databaseUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.databaseUrl)

      writer.name("expiration")
      OffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.expiration)

      writer.name("metadataUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.metadataUrl)
    }
  }
}
