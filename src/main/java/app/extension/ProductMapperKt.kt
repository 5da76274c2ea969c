/*
 * Maps two product sources into ProductInfo, copying only the name, the slug and the vendor's
 * slug. ProductEntityWithRelations reads these through its product field.
 */
package app.extension

import app.soothing.mode.Product
import com.pelrano.selterix.data.model.db.product.ProductEntityWithRelations
import product2.ProductInfo
import product2.ProductVendor

fun Product.toProductModel(): ProductInfo =
    ProductInfo(
        name = name,
        slug = slug,
        vendor = ProductVendor(slug = vendor.slug),
    )

fun ProductEntityWithRelations.toProductModelFromRelations(): ProductInfo =
    ProductInfo(
        name = product.name,
        slug = product.slug,
        vendor = ProductVendor(slug = product.vendor.slug),
    )
