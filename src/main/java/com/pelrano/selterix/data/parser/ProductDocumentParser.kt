/*
 * Turns the document objects from product summary and product details GraphQL results into one
 * ProductDocument type. Each of the eight document classes has its own overload with the same
 * body, and Kotlin picks the overload from the argument's static type. A caller that passes an
 * unlisted document class therefore fails to compile rather than failing at runtime.
 */
package com.pelrano.selterix.data.parser

import graphql.ProductDetails
import graphql.ProductSummary
import com.pelrano.selterix.data.model.response.ProductDocument
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductDocumentParser @Inject constructor() {

    /**
     * An absent document gives null, and otherwise url and versionHash are copied unchanged.
     * Summary documents E to H all share this body.
     */
    fun from(document: ProductSummary.DocumentE?): ProductDocument? {
        return if (document != null)
            ProductDocument(
                url = document.url(),
                versionHash = document.versionHash(),
            )
        else null
    }

    fun from(document: ProductSummary.DocumentF?): ProductDocument? {
        return if (document != null)
            ProductDocument(
                url = document.url(),
                versionHash = document.versionHash(),
            )
        else null
    }

    fun from(document: ProductSummary.DocumentG?): ProductDocument? {
        return if (document != null)
            ProductDocument(
                url = document.url(),
                versionHash = document.versionHash(),
            )
        else null
    }

    fun from(document: ProductSummary.DocumentH?): ProductDocument? {
        return if (document != null)
            ProductDocument(
                url = document.url(),
                versionHash = document.versionHash(),
            )
        else null
    }

    /**
     * ProductDetails documents A to D use the same null-in, null-out copy as the summary overloads
     * above.
     */
    fun from(document: ProductDetails.DocumentA?): ProductDocument? {
        return if (document != null)
            ProductDocument(
                url = document.url(),
                versionHash = document.versionHash(),
            )
        else null
    }

    fun from(document: ProductDetails.DocumentB?): ProductDocument? {
        return if (document != null)
            ProductDocument(
                url = document.url(),
                versionHash = document.versionHash(),
            )
        else null
    }

    fun from(document: ProductDetails.DocumentC?): ProductDocument? {
        return if (document != null)
            ProductDocument(
                url = document.url(),
                versionHash = document.versionHash(),
            )
        else null
    }

    fun from(document: ProductDetails.DocumentD?): ProductDocument? {
        return if (document != null)
            ProductDocument(
                url = document.url(),
                versionHash = document.versionHash(),
            )
        else null
    }
}
