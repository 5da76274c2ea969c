/*
 * Converts product query results into database entities by mapping each one to a product and then
 * passing it through ProductConverter.
 */
package com.pelrano.selterix.data.parser

import com.pelrano.selterix.data.model.db.product.ProductEntityWithRelations
import app.product.ProductConverter
import app.graphql.operations.GetAllFamilyDataQuery
import app.graphql.operations.GetAllProductsQuery
import productmapper.toProduct
import app.graphql.operations.GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Companion.asProductFragment

class ProductParser(private val converter: ProductConverter) {
    fun from(products: List<GetAllProductsQuery.Data.Product>): List<ProductEntityWithRelations> {
        // Both steps use mapNotNull, so a product that fails either conversion is dropped and the
        // result can be shorter than the input.
        return products.mapNotNull { it.toProduct() }.mapNotNull(converter::toEntity)
    }

    fun from(product: GetAllFamilyDataQuery.Data.Family.DorraRix.Product): ProductEntityWithRelations? {
        // Yields null when the product is not a product fragment or when either conversion gives
        // null.
        return product.asProductFragment()
            ?.toProduct()?.let(converter::toEntity)
    }
}
