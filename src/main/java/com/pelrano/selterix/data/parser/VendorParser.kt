/*
 * Converts vendor results from two GraphQL queries into app models, with the overload chosen by
 * the query type of the argument.
 */
package com.pelrano.selterix.data.parser

import com.pelrano.selterix.data.model.response.Vendor
import graphql.VendorLogoQuery
import graphql.VendorNameQuery
import vendor.VendorInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VendorParser @Inject constructor(
    private val imageResourceParser: ImageResourceParser
) {

    /**
     * The name is copied as is, and the logo is converted by ImageResourceParser.
     */
    fun from(vendor: VendorLogoQuery.Vendor): VendorInfo {
        return VendorInfo(
            vendor.name(),
            imageResourceParser.from(vendor.logo())
        )
    }

    /**
     * Keeps only the name and slug; no image is parsed here.
     */
    fun from(vendor: VendorNameQuery.Vendor): Vendor {
        return Vendor(
            vendor.name(),
            vendor.slug()
        )
    }
}
