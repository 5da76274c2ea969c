/*
 * Describes a GraphQL query that looks up one product by slug and returns its slug, firmware
 * download URL and latest version. The slug given to the constructor is the only variable, and
 * serializeVariables writes it. Apollo sends it with document() and decodes the reply through
 * adapter() into Data.
 */
package app.graphql.operations

import app.family.api.ProductAdapter
import app.family.api.ProductSlugAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

data class GetProductFirmwareBySlugQuery(val slug: String) : Query<GetProductFirmwareBySlugQuery.Data> {
    companion object {
        fun document(): String {
            // The \$ escapes stop Kotlin string templating, so the text that is sent keeps the
            // literal $slug variable.
            return "query GetProductFirmwareBySlug(\$slug: String!) { product(slug: \$slug) { slug firmware { downloadUrl lastVersion } } }"
        }
    }

    override fun name(): String = "GetProductFirmwareBySlug"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "89ea8d3240f14b46cf3a8558c803b3943a682365399e3548a938595cf7e41d40"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = ProductAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        ProductSlugAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Both product and firmware are nullable here, so callers must handle a missing product and a
     * product that has no firmware.
     */
    data class Data(
        val product: Product?
    ) : Query.Data {
        data class Product(
            val slug: String,
            val firmware: Firmware?,
        ) {
            data class Firmware(
                val downloadUrl: String,
                val lastVersion: String,
            )
        }
    }
}
