/*
 * Maps a catalog device vendor's name and slug into a ProductVendor.
 */
package productmapper

import app.catalog.Device
import app.product.ProductVendor
import app.soothing.mode.Vendor

internal fun Device.Vendor.toVendor(): Vendor = ProductVendor(
    name = name,
    slug = slug,
)
