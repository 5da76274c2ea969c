package productmapper

import app.catalog.Device
import app.catalog.ProductFragment
import app.device2.ProductClass as DeviceProductClass
import app.product.ImageResource
import app.product.Product
import app.product.ProductDocument
import app.product.ProductVendor
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import app.catalog.ImageSizesInWebPFragment
import logging.Logger

/**
 * Maps a [Device] into the domain [Product].
 *
 * Returns null when the vendor is missing or the product class is unknown.
 */
internal fun Device.toProduct(): Product? {
    if (vendor == null) {
        Logger.w("Vendor is null for product: $slug")
        return null
    }

    // A null class keeps the product with a null productClass, but UNKNOWN__ drops the whole
    // product.
    val productClass = when (`class`) {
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
        mainImage = requireNotNull(with(Device.ImageSource) { mainImage.asImageSizes() }).toImage(),
        vendor = vendor!!.toVendor(),
        productClass = productClass,
        manual = manual?.toLinkFromGallery(),
        faq = faq?.toLinkFromVariant(),
        video = video?.toLinkFromPreview(),
        productLine = productLine?.name,
        categories = categories.map { it.slug },
        countryCodes = availableInCountryCodes,
        eshopUrl = eshopUrl,
    )
}

/**
 * The same mapping for the family data's products, which read the fragment by its getters: specs
 * is the manual, details the FAQ, links the video, tags the categories, description the e-shop
 * address, status the class and pricing the product line.
 */
internal fun ProductFragment.toProduct(): Product? {
    val vendor = vendor ?: run {
        Logger.w("Vendor is null for product: $slug")
        return null
    }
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
        mainImage = requireNotNull(mainImage as? ImageSizesInWebPFragment).toImage(),
        vendor = ProductVendor(slug = vendor.slug, name = vendor.name),
        productClass = productClass,
        manual = specs?.let { ProductDocument(it.url, it.title) },
        faq = details?.let { ProductDocument(it.url, it.title) },
        video = links?.let { ProductDocument(it.url, it.title) },
        productLine = pricing?.name,
        categories = tags.map { it.slug },
        countryCodes = availableInCountryCodes,
        eshopUrl = description,
    )
}
