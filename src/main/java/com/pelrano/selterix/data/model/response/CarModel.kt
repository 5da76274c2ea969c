/*
 * Car brand, model and year, with a title-cased display name built from the first two.
 */
package com.pelrano.selterix.data.model.response

import app.extension.toTitleCase

data class CarModel(
    val brand: String? = null,
    val model: String? = null,
    val year: String? = null,
) {

    val name: String
        get() {
            // Both present gives "brand model", brand alone gives brand, otherwise model or "".
            // year is never used.
            val name = when {
                brand != null && model != null -> "$brand $model"
                brand != null -> brand
                else -> model.orEmpty()
            }

            return name.toTitleCase()
        }
}
