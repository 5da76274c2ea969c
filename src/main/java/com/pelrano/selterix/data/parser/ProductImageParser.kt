/*
 * Maps the image objects from ProductImageData and from product summary, product details and
 * product assets results onto one ProductImage. Each ProductImage carries five sized URLs and a
 * version hash. Each source type has its own overload with the same field-by-field copy.
 */
package com.pelrano.selterix.data.parser

import graphql.ProductAssets
import graphql.ProductDetails
import graphql.ProductImageData
import graphql.ProductSummary
import com.pelrano.selterix.data.model.response.ProductImage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductImageParser @Inject constructor() {

    /**
     * Only this overload asserts versionHash with !!. A ProductImageData that lacks a version hash
     * therefore throws NullPointerException here instead of producing an image.
     */
    fun from(productImage: ProductImageData): ProductImage {
        return ProductImage(
            url152 = productImage.url152(),
            url304 = productImage.url304(),
            url350 = productImage.url350(),
            url456 = productImage.url456(),
            url700 = productImage.url700(),
            versionHash = productImage.versionHash()!!,
        )
    }

    /**
     * Every overload copies the URLs as they are, and none of them puts one size in place of
     * another when a URL is missing.
     */
    fun from(productImage: ProductSummary.Images): ProductImage {
        return ProductImage(
            url152 = productImage.url152(),
            url304 = productImage.url304(),
            url350 = productImage.url350(),
            url456 = productImage.url456(),
            url700 = productImage.url700(),
            versionHash = productImage.versionHash(),
        )
    }

    fun from(productImage: ProductDetails.Images): ProductImage {
        return ProductImage(
            url152 = productImage.url152(),
            url304 = productImage.url304(),
            url350 = productImage.url350(),
            url456 = productImage.url456(),
            url700 = productImage.url700(),
            versionHash = productImage.versionHash(),
        )
    }

    fun from(productImage: ProductAssets.Images): ProductImage {
        return ProductImage(
            url152 = productImage.url152(),
            url304 = productImage.url304(),
            url350 = productImage.url350(),
            url456 = productImage.url456(),
            url700 = productImage.url700(),
            versionHash = productImage.versionHash(),
        )
    }
}
