/*
 * Builds a ProductImage using the receiver string for all five arguments.
 */
package app.text

import app.image.ProductImage

fun String.fromString(): ProductImage = ProductImage(this, this, this, this, this)
