package app.graphql.operations

import app.family.api.ProductAdapter
import app.family.api.ProductSlugAdapter
import r4.B_2
import r4.a_2
import r4.b_2
import r4.k_2
import r4.x_2
import db.statement.h_2

/**
 * As a data class, two queries with the same slug are equal.
 */
data class GetProductFirmwareBySlugQuery(val slug: String) : B_2<GetProductFirmwareBySlugQuery.Data> {
    companion object {
        fun document(): String {
            // The backslash keeps each dollar sign literal, so Kotlin does not expand the slug
            // variable as a string template.
            return "query GetProductFirmwareBySlug(\$slug: String!) { product(slug: \$slug) { slug firmware { downloadUrl lastVersion } } }"
        }
    }

    override fun name(): String = "GetProductFirmwareBySlug"

    override fun id(): String = "89ea8d3240f14b46cf3a8558c803b3943a682365399e3548a938595cf7e41d40"

    override fun b(): String = document()

    override fun a(): a_2<Data> = b_2.d(ProductAdapter)

    override fun c(
        writer: h_2,
        customScalarAdapters: k_2,
        withDefaultValues: Boolean
    ) {
        ProductSlugAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Both product and firmware are nullable, so callers must handle a missing product and a
     * product without firmware.
     */
    data class Data(
        val product: Product?
    ) : x_2.a_2 {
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
