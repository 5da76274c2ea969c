package productmapper

import app.catalog.Device
import app.device2.DeviceProductClass
import app.product.Product
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductInfo
import app.soothing.mode.ProductSlug
import logging.Logger

/**
 * Maps a [Device] into the domain [ProductInfo].
 *
 * Returns null when the vendor is missing or the product class is unknown.
 */
internal fun Device.toProduct(): ProductInfo? {
    if (vendor == null) {
        Logger.warn("Vendor is null for product: $slug")
        return null
    }

    // A null status keeps the product with a null productClass, but UNKNOWN__ drops the whole
    // product.
    val productClass = when (status) {
        DeviceProductClass.SWING -> ProductClass.SWING
        DeviceProductClass.SEAT -> ProductClass.SEAT
        DeviceProductClass.BASSINET -> ProductClass.BASSINET
        DeviceProductClass.PLAYARD -> ProductClass.PLAYARD
        DeviceProductClass.ROCKER -> ProductClass.ROCKER
        null -> null
        DeviceProductClass.UNKNOWN__ -> return null
    }

    return Product(
        slug = ProductSlug(slug),
        name = name,
        image = requireNotNull(Device.MainImage.imageSizesInWebPFragment(mainImage)).toImage(),
        vendor = vendor!!.toVendor(),
        productClass = productClass,
        userManual = specs?.toLinkFromGallery(),
        productInfo = details?.toLinkFromVariant(),
        productPage = links?.toLinkFromPreview(),
        productLine = pricing?.name,
        tags = tags.map { it.slug },
        categories = categories,
        description = description,
    )
}
