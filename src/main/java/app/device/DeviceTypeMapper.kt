/*
 * Maps a Kotlin class to a PeripheralType by checking which product interface it implements, and
 * throws for unsupported classes.
 */
package app.device

import app.lighting.state.PeripheralType
import family.ProductAlert
import family.ProductBase
import family.ProductCatalogItem
import family.ProductDetails
import family.ProductSummary
import kotlin.jvm.java
import kotlin.reflect.KClass

/**
 * The first matching branch wins. For example, a class implementing both ProductBase and
 * ProductSummary maps to Base, so reordering branches changes results.
 */
internal fun KClass<*>.toDeviceType(): PeripheralType = when {
    ProductAlert::class.java.isAssignableFrom(java) -> PeripheralType.Alert
    ProductBase::class.java.isAssignableFrom(java) -> PeripheralType.Base
    ProductCatalogItem::class.java.isAssignableFrom(java) -> PeripheralType.CatalogItem
    ProductSummary::class.java.isAssignableFrom(java) -> PeripheralType.Summary
    // ProductDetails maps to UnknownPeripheralType instead of throwing.
    ProductDetails::class.java.isAssignableFrom(java) -> PeripheralType.UnknownPeripheralType
    else -> throw IllegalArgumentException("Unsupported device type: '${simpleName ?: qualifiedName ?: this}'.")
}
