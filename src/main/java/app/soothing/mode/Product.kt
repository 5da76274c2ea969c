/*
 * Read-only, Parcelable catalogue product; the nullable members (class, documents, product line,
 * shop link) may be absent for a given product.
 */
package app.soothing.mode

import android.os.Parcelable
import identifiers.ImageResourceSource

/**
 * A product of the catalogue, as the backend describes it.
 */
interface Product : Parcelable {
    val slug: ProductSlug
    val name: String
    val mainImage: ImageResourceSource
    val vendor: Vendor
    val productClass: ProductClass?
    val manual: ProductDocumentInfo?
    val faq: ProductDocumentInfo?
    val video: ProductDocumentInfo?
    val productLine: String?
    val categories: List<String>
    val countryCodes: List<String>
    val eshopUrl: String?
}
