/*
 * Turns a GraphQL family product into a domain FamilyProduct and hands the nested product to
 * ProductInfoParser.
 */
package com.pelrano.selterix.data.parser

import graphql.ApiData
import domain.FamilyProduct
import ids.IdHelper
import java.time.Clock
import java.time.OffsetDateTime
import java.time.ZoneId

class DorraRixParser(
    private val productInfoParser: ProductInfoParser,
    private val clock: Clock,
) {
    fun from(dorraRix: ApiData.FamilyProduct): FamilyProduct {
        // dateActivated is the injected clock's current instant in the system default zone, not a
        // value from the response.
        return FamilyProduct(
            id = dorraRix.id(),
            productInfo = productInfoParser.from(dorraRix.product()),
            nickname = dorraRix.nickname(),
            familyId = IdHelper.toId(dorraRix.familyId()),
            dateActivated = OffsetDateTime.ofInstant(clock.instant(), ZoneId.systemDefault()),
            null,
        )
    }
}
