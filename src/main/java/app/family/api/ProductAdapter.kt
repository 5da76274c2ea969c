/*
 * Reads and writes the data of GetProductFirmwareBySlugQuery: an optional product with a required
 * slug and an optional firmware, which holds two required strings, a download URL and a last
 * version. ProductAdapter, ProductDataAdapter and FirmwareAdapter nest like the JSON. Each inner
 * adapter is wrapped in obj() and nullable(), so a JSON null at product or firmware becomes a
 * Kotlin null and never reaches the inner field loop. Required fields throw through missingField
 * when absent, while the optional ones simply stay null.
 */
package app.family.api

import app.graphql.operations.GetProductFirmwareBySlugQuery.Data
import app.graphql.operations.GetProductFirmwareBySlugQuery.Data.Product
import app.graphql.operations.GetProductFirmwareBySlugQuery.Data.Product.Firmware
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductAdapter : Adapter<Data> {
    private val RESPONSE_KEYS = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // Unlike the required fields elsewhere, a missing product key is not an error: Data is
        // then built with product = null.
        var _product: Product? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // nullable() returns null for a JSON null without calling ProductDataAdapter;
                // otherwise obj() reads the product object.
                0 -> _product = ProductDataAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }
        return Data(
            product = _product
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("product")
        ProductDataAdapter.obj().nullable().toJson(
            writer, customScalarAdapters,
            value.product
        )
    }

    private object ProductDataAdapter : Adapter<Product> {
        private val RESPONSE_KEYS = listOf("slug", "firmware")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                Product {
            var slug: String? = null
            var firmware: Firmware? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A firmware that is JSON null and a firmware key that is absent both leave
                    // this variable null.
                    1 -> firmware = FirmwareAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }

            // For {"slug":"s","firmware":null} this builds Product with slug s and no firmware.
            // Without slug it throws, even when firmware is present.
            return Product(slug = slug ?: missingField(reader, "slug"), firmware = firmware)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Product,
        ) {
            writer.name("slug")
            StringAdapter.toJson(writer, customScalarAdapters, value.slug)
            // The key is written even when the value is null, so the output always carries
            // firmware, as JSON null if absent.
            writer.name("firmware")
            FirmwareAdapter.obj().nullable().toJson(
                writer, customScalarAdapters,
                value.firmware
            )
        }

        private object FirmwareAdapter : Adapter<Firmware> {
            private val RESPONSE_KEYS = listOf("downloadUrl", "lastVersion")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                    Firmware {
                var _downloadUrl: String? = null
                var _lastVersion: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_KEYS)) {
                        0 -> _downloadUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> _lastVersion = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Once a firmware object exists, both strings are required: {"downloadUrl":"u"}
                // with no lastVersion throws for lastVersion.
                return Firmware(
                    downloadUrl = _downloadUrl ?: missingField(reader, "downloadUrl"),
                    lastVersion = _lastVersion ?: missingField(reader, "lastVersion")
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: Firmware,
            ) {
                // Keys go out in the same order as RESPONSE_KEYS.
                writer.name("downloadUrl")
                StringAdapter.toJson(writer, customScalarAdapters, value.downloadUrl)
                writer.name("lastVersion")
                StringAdapter.toJson(writer, customScalarAdapters, value.lastVersion)
            }
        }
    }
}
