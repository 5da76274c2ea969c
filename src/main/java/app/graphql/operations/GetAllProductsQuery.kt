package app.graphql.operations

import app.catalog.Device
import app.catalog.ImageSizesInWebPFragment
import app.device2.ProductClass
import app.device2.ProductLine
import app.family.api.GetAllProductsQueryAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class GetAllProductsQuery : Query<GetAllProductsQuery.Data> {
    override fun id(): String = "73d1770c9ba73846e0ff6ae8aee795e65b38c7f9ca986873c76360679929e105"

    override fun name(): String = "GetAllProducts"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = GetAllProductsQueryAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // This operation has no variables.
    }

    override fun equals(other: Any?): Boolean = other != null && other::class == GetAllProductsQuery::class

    override fun hashCode(): Int = GetAllProductsQuery::class.hashCode()

    class Data(
        val products: List<Product>,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (products != other.products) return false
            return true
        }

        override fun hashCode(): Int = products.hashCode()

        override fun toString(): String = "Data(products=$products)"

        class Product(
            val __typename: String,
            override val slug: String,
            override val name: String,
            override val mainImage: MainImage,
            override val vendor: Vendor?,
            override val categories: List<Category>,
            override val manual: Manual?,
            override val faq: Faq?,
            override val video: Video?,
            override val productLine: ProductLine?,
            override val availableInCountryCodes: List<String>,
            override val `class`: ProductClass?,
            override val eshopUrl: String?,
        ) : Device {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Product) return false
                if (__typename != other.__typename) return false
                if (slug != other.slug) return false
                if (name != other.name) return false
                if (mainImage != other.mainImage) return false
                if (vendor != other.vendor) return false
                if (categories != other.categories) return false
                if (manual != other.manual) return false
                if (faq != other.faq) return false
                if (video != other.video) return false
                if (productLine != other.productLine) return false
                if (availableInCountryCodes != other.availableInCountryCodes) return false
                if (`class` != other.`class`) return false
                if (eshopUrl != other.eshopUrl) return false
                return true
            }

            override fun hashCode(): Int {
                var result = __typename.hashCode()
                result = 31 * result + slug.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + mainImage.hashCode()
                result = 31 * result + vendor.hashCode()
                result = 31 * result + categories.hashCode()
                result = 31 * result + manual.hashCode()
                result = 31 * result + faq.hashCode()
                result = 31 * result + video.hashCode()
                result = 31 * result + productLine.hashCode()
                result = 31 * result + availableInCountryCodes.hashCode()
                result = 31 * result + `class`.hashCode()
                result = 31 * result + eshopUrl.hashCode()
                return result
            }

            override fun toString(): String =
                "Product(__typename=$__typename, slug=$slug, name=$name, mainImage=$mainImage, " +
                    "vendor=$vendor, categories=$categories, manual=$manual, faq=$faq, " +
                    "video=$video, productLine=$productLine, " +
                    "availableInCountryCodes=$availableInCountryCodes, class=$`class`, eshopUrl=$eshopUrl)"

            sealed interface MainImage : Device.ImageSource

            class ImageSizesMainImage(
                val __typename: String,
                override val url152: String,
                override val url304: String,
                override val url350: String,
                override val url456: String,
                override val url700: String,
            ) : MainImage,
                ImageSizesInWebPFragment,
                Device.ImageSource {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ImageSizesMainImage) return false
                    if (__typename != other.__typename) return false
                    if (url152 != other.url152) return false
                    if (url304 != other.url304) return false
                    if (url350 != other.url350) return false
                    if (url456 != other.url456) return false
                    if (url700 != other.url700) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = __typename.hashCode()
                    result = 31 * result + url152.hashCode()
                    result = 31 * result + url304.hashCode()
                    result = 31 * result + url350.hashCode()
                    result = 31 * result + url456.hashCode()
                    result = 31 * result + url700.hashCode()
                    return result
                }

                override fun toString(): String =
                    "ImageSizesMainImage(__typename=$__typename, url152=$url152, url304=$url304, " +
                        "url350=$url350, url456=$url456, url700=$url700)"
            }

            class OtherMainImage(
                val __typename: String,
            ) : MainImage,
                Device.ImageSource {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is OtherMainImage) return false
                    if (__typename != other.__typename) return false
                    return true
                }

                override fun hashCode(): Int = __typename.hashCode()

                override fun toString(): String = "OtherMainImage(__typename=$__typename)"
            }

            class Vendor(
                override val slug: String,
                override val name: String,
            ) : Device.Vendor {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Vendor) return false
                    if (slug != other.slug) return false
                    if (name != other.name) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = slug.hashCode()
                    result = 31 * result + name.hashCode()
                    return result
                }

                override fun toString(): String = "Vendor(slug=$slug, name=$name)"
            }

            class Category(
                override val slug: String,
            ) : Device.SlugHolder {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Category) return false
                    if (slug != other.slug) return false
                    return true
                }

                override fun hashCode(): Int = slug.hashCode()

                override fun toString(): String = "Category(slug=$slug)"
            }

            class Manual(
                override val url: String,
                override val versionHash: String,
            ) : Device.Link {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Manual) return false
                    if (url != other.url) return false
                    if (versionHash != other.versionHash) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = url.hashCode()
                    result = 31 * result + versionHash.hashCode()
                    return result
                }

                override fun toString(): String = "Manual(url=$url, versionHash=$versionHash)"
            }

            class Faq(
                override val url: String,
                override val versionHash: String,
            ) : Device.LinkInfo {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Faq) return false
                    if (url != other.url) return false
                    if (versionHash != other.versionHash) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = url.hashCode()
                    result = 31 * result + versionHash.hashCode()
                    return result
                }

                override fun toString(): String = "Faq(url=$url, versionHash=$versionHash)"
            }

            class Video(
                override val url: String,
                override val versionHash: String,
            ) : Device.Reference {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Video) return false
                    if (url != other.url) return false
                    if (versionHash != other.versionHash) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = url.hashCode()
                    result = 31 * result + versionHash.hashCode()
                    return result
                }

                override fun toString(): String = "Video(url=$url, versionHash=$versionHash)"
            }

            companion object
        }
    }

    companion object {
        fun document(): String =
            "query GetAllProducts { products { __typename ...ProductFragment } }  fragment ImageSizesInWebPFragment on ImageSizes { url152: url(width: 152, height: 152, format: WEBP) url304: url(width: 304, height: 304, format: WEBP) url350: url(width: 350, height: 350, format: WEBP) url456: url(width: 456, height: 456, format: WEBP) url700: url(width: 700, height: 700, format: WEBP) }  fragment ProductFragment on Product { slug name mainImage { __typename ...ImageSizesInWebPFragment } vendor { slug name } categories { slug } manual { url versionHash } faq { url versionHash } video { url versionHash } productLine availableInCountryCodes class eshopUrl }"
    }
}
