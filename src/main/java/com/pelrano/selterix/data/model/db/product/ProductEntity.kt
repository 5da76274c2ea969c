/*
 * Core product record: slug, name, main image and vendor are required, while the manual, FAQ,
 * video, product line, class and shop link may be null.
 */
package com.pelrano.selterix.data.model.db.product

import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug

import app.image.ProductImage

data class ProductEntity(
    val slug: ProductSlug,
    val name: String,
    val mainImage: ProductImage,
    val vendor: ProductVendorEntity,
    val manual: ProductDocumentEntity?,
    val faq: ProductDocumentEntity?,
    val video: ProductDocumentEntity?,
    val productLine: String?,
    val productClass: ProductClass?,
    val eshopUrl: String?,
)
