package app.family.api

import app.adapter.OffsetDateTimeAdapter
import app.graphql.operations.TroubleshootingDataUploadQuery
import java.time.OffsetDateTime

/**
 * Reads and writes troubleshootingDataUpload, an object with two string URLs and an expiration
 * timestamp.
 */
public object TroubleshootingDataUploadAdapter : r4.a_2<TroubleshootingDataUploadQuery.Data> {
  private val responseNames: List<String> = listOf(
    "troubleshootingDataUpload"
  )

  override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
      TroubleshootingDataUploadQuery.Data {
    var _troubleshootingDataUpload:
        TroubleshootingDataUploadQuery.Data.TroubleshootingDataUpload? = null
    while(true) {
      when (reader.M1(responseNames)) {
        0 -> _troubleshootingDataUpload =
            r4.b_2.d(TroubleshootingDataUploadDataAdapter, false, 1, null).b(reader,
            customScalarAdapters) as
            TroubleshootingDataUploadQuery.Data.TroubleshootingDataUpload
        else -> break
      }
    }
    val troubleshootingDataUpload = _troubleshootingDataUpload
    if (troubleshootingDataUpload == null) {
      r4.f_2.a(reader, "troubleshootingDataUpload")
    }
    return TroubleshootingDataUploadQuery.Data(troubleshootingDataUpload)
  }

  override fun a(
    writer: v4.h_2,
    customScalarAdapters: r4.k_2,
    value: TroubleshootingDataUploadQuery.Data
  ) {
    writer.G0("troubleshootingDataUpload")
    r4.b_2.d(TroubleshootingDataUploadDataAdapter, false, 1, null).a(writer,
        customScalarAdapters, value.troubleshootingDataUpload)
  }

  private object TroubleshootingDataUploadDataAdapter :
      r4.a_2<TroubleshootingDataUploadQuery.Data.TroubleshootingDataUpload> {
    /**
     * Indexes map to the branches below: 0 is databaseUrl, 1 is expiration, 2 is metadataUrl.
     * Reordering this list without renumbering them would store values in the wrong fields.
     */
    private val responseNames: List<String> = listOf(
      "databaseUrl",
      "expiration",
      "metadataUrl"
    )

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
        TroubleshootingDataUploadQuery.Data.TroubleshootingDataUpload {
      var _databaseUrl: String? = null
      var _expiration: OffsetDateTime? = null
      var _metadataUrl: String? = null
      while(true) {
        when (reader.M1(responseNames)) {
          0 -> _databaseUrl = r4.b_2.a.b(reader, customScalarAdapters) as String
          // expiration is decoded by OffsetDateTimeAdapter and needs no cast, unlike the two
          // string fields.
          1 -> _expiration = OffsetDateTimeAdapter.b(reader, customScalarAdapters)
          2 -> _metadataUrl = r4.b_2.a.b(reader, customScalarAdapters) as String
          else -> break
        }
      }
      // The three presence checks run in list order, so databaseUrl is checked before expiration
      // and metadataUrl.
      val databaseUrl = _databaseUrl
      if (databaseUrl == null) {
        r4.f_2.a(reader, "databaseUrl")
      }
      val expiration = _expiration
      if (expiration == null) {
        r4.f_2.a(reader, "expiration")
      }
      val metadataUrl = _metadataUrl
      if (metadataUrl == null) {
        r4.f_2.a(reader, "metadataUrl")
      }
      return TroubleshootingDataUploadQuery.Data.TroubleshootingDataUpload(
        databaseUrl = databaseUrl,
        expiration = expiration,
        metadataUrl = metadataUrl
      )
    }

    override fun a(
      writer: v4.h_2,
      customScalarAdapters: r4.k_2,
      value: TroubleshootingDataUploadQuery.Data.TroubleshootingDataUpload
    ) {
      writer.G0("databaseUrl")
      r4.b_2.a.a(writer, customScalarAdapters, value.databaseUrl)

      writer.G0("expiration")
      // Uses OffsetDateTimeAdapter's writer, which should stay paired with the reader used at
      // branch 1.
      OffsetDateTimeAdapter.writeOffsetDateTime(writer, customScalarAdapters, value.expiration)

      writer.G0("metadataUrl")
      r4.b_2.a.a(writer, customScalarAdapters, value.metadataUrl)
    }
  }
}
