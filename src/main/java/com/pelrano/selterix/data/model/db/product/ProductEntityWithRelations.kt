/*
 * Bundles a product with its category and country links; both lists default to empty.
 */
package com.pelrano.selterix.data.model.db.product

data class ProductEntityWithRelations(
    val product: ProductEntity,
    val categories: List<ProductCategoryEntity> = emptyList(),
    val countryCodes: List<ProductCountryCodeEntity> = emptyList(),
)
