/*
 * Reads and writes the response of the product-barcodes query in three nested levels. The top
 * adapter holds the products array, each product is a slug plus a barcodes array, and each barcode
 * is an object with one barcode string. Arrays go through obj().list(), so the next adapter down
 * reads every element as its own JSON object. Every field at every level is required, and any
 * missing one ends the read with an error from missingField.
 */
package app.family.api

import app.graphql.operations.GetAllProductBarcodesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductsAdapter : Adapter<GetAllProductBarcodesQuery.Data> {

  private val PRODUCTS_NAMES = listOf("products")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllProductBarcodesQuery.Data {
    var _products: List<GetAllProductBarcodesQuery.Data.Product>? = null
    while (true) {
      when (reader.selectName(PRODUCTS_NAMES)) {
        // An empty JSON array yields an empty list, which counts as present; only a products field
        // that never appeared is reported missing.
        0 -> _products = ProductAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetAllProductBarcodesQuery.Data(
      products = _products ?: missingField(reader, "products")
      )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllProductBarcodesQuery.Data) {
    writer.name("products")
    ProductAdapter.obj().list().toJson(writer, customScalarAdapters, value.products)
  }

  private object ProductAdapter : Adapter<GetAllProductBarcodesQuery.Data.Product> {
    private val PRODUCT_FIELD_NAMES = listOf("slug", "barcodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllProductBarcodesQuery.Data.Product {
      var _slug: String? = null
      var _barcodes: List<GetAllProductBarcodesQuery.Data.Product.Barcode>? = null
      while (true) {
        when (reader.selectName(PRODUCT_FIELD_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Index 1 matches barcodes, the second name in the list above; each array element is
          // opened as an object and passed to BarcodeAdapter.
          1 -> _barcodes = BarcodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllProductBarcodesQuery.Data.Product(
        slug = _slug ?: missingField(reader, "slug"),
        barcodes = _barcodes ?: missingField(reader, "barcodes")
      )
    }

    /**
     * Writes slug, then barcodes, with each barcode as its own object inside the array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllProductBarcodesQuery.Data.Product) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("barcodes")
      BarcodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.barcodes)
    }

    private object BarcodeAdapter : Adapter<GetAllProductBarcodesQuery.Data.Product.Barcode> {
      private val BARCODE_NAMES = listOf("barcode")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllProductBarcodesQuery.Data.Product.Barcode {
        var _barcode: String? = null
        while (true) {
          when (reader.selectName(BARCODE_NAMES)) {
            0 -> _barcode = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A barcode object without its barcode string raises an error that aborts the whole
        // products read rather than dropping one entry.
        return GetAllProductBarcodesQuery.Data.Product.Barcode(
          barcode = _barcode ?: missingField(reader, "barcode")
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllProductBarcodesQuery.Data.Product.Barcode) {
        writer.name("barcode")
        StringAdapter.toJson(writer, customScalarAdapters, value.barcode)
      }
    }
  }
}
