/*
 * Converts catalogue products into stored product rows and stored rows into domain Products.
 * toEntity copies the scalar fields into one ProductEntity. It turns each category and each
 * country code into its own relation row keyed by the product's slug. toProduct reads them back
 * from those relation rows. Manual, FAQ and video documents keep only url and versionHash, and a
 * null document stays null in both directions.
 */
package app.product

import app.image.ProductImage
import app.product4.Product
import app.product4.ProductDocument
import app.product4.ProductVendor
import app.soothing.mode.ProductDocumentInfo
import com.pelrano.selterix.data.model.db.product.ProductCategoryEntity
import com.pelrano.selterix.data.model.db.product.ProductCountryCodeEntity
import com.pelrano.selterix.data.model.db.product.ProductDocumentEntity
import com.pelrano.selterix.data.model.db.product.ProductEntity
import com.pelrano.selterix.data.model.db.product.ProductEntityWithRelations
import com.pelrano.selterix.data.model.db.product.ProductVendorEntity
import app.soothing.mode.Product as CatalogueProduct

/**
 * Turns catalogue products into stored product rows (with their categories and country codes) and
 * back.
 */
class ProductConverter {

    fun toEntity(product: CatalogueProduct): ProductEntityWithRelations {
        val image = product.mainImage
        return ProductEntityWithRelations(
            product = ProductEntity(
                slug = product.slug,
                name = product.name,
                mainImage = ProductImage(image.url152, image.url304, image.url350, image.url456, image.url700),
                vendor = ProductVendorEntity(product.vendor.slug, product.vendor.name),
                manual = product.manual?.toEntity(),
                faq = product.faq?.toEntity(),
                video = product.video?.toEntity(),
                productLine = product.productLine,
                productClass = product.productClass,
                eshopUrl = product.eshopUrl,
            ),
            categories = product.categories.map { ProductCategoryEntity(product.slug, it) },
            countryCodes = product.countryCodes.map { ProductCountryCodeEntity(product.slug, it) },
        )
    }

    fun toProduct(entity: ProductEntityWithRelations): Product {
        val product = entity.product
        // The stored ProductImage is passed through unchanged.
        return Product(
            slug = product.slug,
            name = product.name,
            mainImage = product.mainImage,
            vendor = ProductVendor(product.vendor.slug, product.vendor.name),
            manual = product.manual?.toDocument(),
            faq = product.faq?.toDocument(),
            video = product.video?.toDocument(),
            productLine = product.productLine,
            categories = entity.categories.map { it.slug },
            countryCodes = entity.countryCodes.map { it.countryCode },
            productClass = product.productClass,
            eshopUrl = product.eshopUrl,
        )
    }

    /**
     * Same result as toProduct.
     */
    fun convert(entity: ProductEntityWithRelations): Product = toProduct(entity)

    private fun ProductDocumentInfo.toEntity() = ProductDocumentEntity(url, versionHash)

    private fun ProductDocumentEntity.toDocument() = ProductDocument(url, versionHash)
}
