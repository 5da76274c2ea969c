/*
 * Maps the family query's GraphQL entries into app models. toProductModel asks toProduct for the
 * catalogue product, and toProduct checks the vendor first, then the image, then the product
 * class; the first failing check returns null. Both the product and the child-profile mappers read
 * the five WebP image URLs only from the ImageSizesInWebPFragment form of the image.
 */
package mapper

import app.catalog.ImageSizesInWebPFragment
import app.device2.ProductClass as ResponseProductClass
import app.family.model.ChildProfileEntity
import app.graphql.operations.GetAllFamilyDataQuery
import app.product.ImageResource
import app.product.Product
import app.product.ProductDocument
import app.product.ProductVendor
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import family.ChildProfileId
import family.DorraRixId
import family.FamilyId
import family.ProductSelection
import family.model.DorraRix
import logging.Logger

/**
 * The family product with its catalogue product; null when the product cannot be shown (no vendor,
 * no image sizes, or a product class this app does not know).
 */
fun GetAllFamilyDataQuery.Data.Family.DorraRix.toProductModel(): ProductSelection? {
    // A null product drops the whole entry, so callers get no DorraRix at all rather than one
    // without a product.
    val product = product.toProduct() ?: return null
    // The child profile id is wrapped only when present; a null id gives a DorraRix whose
    // childProfileId is null.
    return DorraRix(
        id = DorraRixId(id),
        product = product,
        childProfileId = childProfileId?.let(::ChildProfileId),
        familyId = FamilyId(familyId),
    )
}

private fun GetAllFamilyDataQuery.Data.Family.DorraRix.Product.toProduct(): Product? {
    val vendor = getVendor()
    // Only the missing vendor is logged, with the product slug; the image and class cases return
    // null without a log.
    if (vendor == null) {
        Logger.warn("Vendor is null for product: ${getSlug()}")
        return null
    }
    // Any other image type returns null, because image resources are built only from this
    // fragment.
    val image = getMainImage() as? ImageSizesInWebPFragment ?: return null
    // An absent class (null) is kept as a product without a class, but a response class outside
    // the five listed returns null for the whole product. For example, ROCKER maps to ROCKER.
    val productClass = when (productClass) {
        ResponseProductClass.SWING -> ProductClass.SWING
        ResponseProductClass.SEAT -> ProductClass.SEAT
        ResponseProductClass.BASSINET -> ProductClass.BASSINET
        ResponseProductClass.PLAYARD -> ProductClass.PLAYARD
        ResponseProductClass.ROCKER -> ProductClass.ROCKER
        null -> null
        else -> return null
    }
    // Manual, FAQ and video each become a ProductDocument only when present, and categories are
    // reduced to their slugs.
    return Product(
        slug = ProductSlug(getSlug()),
        name = getName(),
        mainImage = image.toImageResource(),
        vendor = ProductVendor(slug = vendor.getSlug(), name = vendor.getName()),
        productClass = productClass,
        manual = manual?.let { ProductDocument(url = it.getUrl(), versionHash = it.versionHash) },
        faq = faq?.let { ProductDocument(url = it.getUrl(), versionHash = it.versionHash) },
        video = video?.let { ProductDocument(url = it.getUrl(), versionHash = it.versionHash) },
        productLine = productLine?.name,
        categories = categories.map { it.getSlug() },
        countryCodes = getAvailableInCountryCodes(),
        eshopUrl = eshopUrl,
    )
}

private fun ImageSizesInWebPFragment.toImageResource() =
    ImageResource(url152 = url152, url304 = url304, url350 = url350, url456 = url456, url700 = url700)

/**
 * A photo that is absent or not the WebP fragment gives a null main image; the other fields are
 * copied as they are.
 */
fun GetAllFamilyDataQuery.Data.Family.ChildProfile.toProductDetails(): ChildProfileEntity =
    ChildProfileEntity(
        id = ChildProfileId(id),
        mainImage = (photo as? ImageSizesInWebPFragment)?.let {
            ChildProfileEntity.ImageResource(it.url152, it.url304, it.url350, it.url456, it.url700)
        },
        name = name,
        birthday = birthday,
        heightCm = heightCm,
        weightKg = weightKg,
    )
