/*
 * Describes a GraphQL query that lists products with their slugs and barcodes, optionally narrowed
 * by countries and category slugs. ProductFilterAdapter writes the two filters as variables, and
 * ProductsAdapter turns the response into Data.
 */
package app.graphql.operations

import app.family.api.ProductFilterAdapter
import app.family.api.ProductsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

data class GetAllProductBarcodesQuery(
  val countries: Optional<List<String>?>,
  val categorySlugs: Optional<List<String>?>,
) : Query<GetAllProductBarcodesQuery.Data> {
  override fun adapter(): Adapter<Data> = ProductsAdapter.obj()

  override fun document(): String = document

  override fun id(): String = "22327a64fda9f565381b4083a2239e74b13301d834484398f1e727692b878826"

  override fun name(): String = "GetAllProductBarcodes"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the variables is handed to ProductFilterAdapter along with this query and the
    // withDefaultValues flag.
    ProductFilterAdapter.serializeVariables(
      writer,
      this,
      customScalarAdapters,
      withDefaultValues
    )
  }

  companion object {
    val document: String = "query GetAllProductBarcodes(\$countries: [String!], \$categorySlugs: [String!]) { products(countries: \$countries, categorySlugs: \$categorySlugs) { slug barcodes { barcode } } }"
  }

  data class Data(
    val products: List<Product>,
  ) : Query.Data {
    /**
     * Each product holds its slug and every barcode returned for it.
     */
    data class Product(
      val slug: String,
      val barcodes: List<Barcode>,
    ) {
      data class Barcode(
        val barcode: String,
      )
    }
  }
}
