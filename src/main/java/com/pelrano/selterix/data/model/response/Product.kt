/*
 * Product describes a catalogue item: its slug, name, main image, optional documents, vendor and
 * store link, and the country codes it is offered in. Most fields are nullable, and placement is
 * the only one with a default value.
 */
package com.pelrano.selterix.data.model.response

data class Product(
    val slug: String,
    val name: String,
    val mainImage: ProductImage,
    val manual: ProductDocument?,
    val faq: ProductDocument?,
    val placement: ProductDocument? = null,
    val video: ProductDocument?,
    val vendor: Vendor?,
    val promotionDescription: String?,
    val eshopUrl: String?,
    val productLine: String?,
    val selterixCompatible: Boolean?,
    val availableInCountryCodes: List<String>,
) {
    companion object {
        /**
         * Placeholder product with empty strings and an empty country list. Every optional field
         * is null, and placement takes its default.
         */
        val EMPTY = Product(
            slug = "",
            name = "",
            mainImage = ProductImage("", "", "", "", "", ""),
            manual = null,
            faq = null,
            video = null,
            vendor = null,
            promotionDescription = null,
            eshopUrl = null,
            productLine = null,
            selterixCompatible = null,
            availableInCountryCodes = emptyList()
        )
    }
}
