/*
 * Defines a GraphQL query that fetches one family by id, together with the immutable response
 * model its result is read into. The query carries its full operation text, with the two fragments
 * it spreads appended after it, and hands variable writing to FamilyIdAdapter and response reading
 * to FamilyAdapter wrapped by obj(). The parsed result is a tree: Data holds a nullable Family,
 * which holds three lists whose element classes nest further types for products, images, vendors
 * and documents. Each model class defines equals, hashCode and toString by hand over all of its
 * constructor fields in declaration order, so two trees compare equal when every field matches,
 * list order included. Product, its nested types and the image classes also implement
 * ProductFragment or ImageSizesInWebPFragment interfaces, so code written against those fragments
 * can read them directly.
 */
package app.graphql.operations

import app.catalog.ImageSizesInWebPFragment
import app.catalog.ProductFragment
import app.device2.NamedDeviceType
import app.device2.ProductClass
import app.device2.ProductLine
import app.family.api.FamilyAdapter
import app.family.api.FamilyIdAdapter
import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Instances are keyed on familyId alone: equals, hashCode and toString use just that field, so two
 * queries built for the same id compare equal and hash alike. The id is held as a plain String
 * although the operation text types the variable UUID!, and nothing in this class checks that it
 * parses as a UUID.
 */
class GetAllFamilyDataQuery(val familyId: String) : Query<GetAllFamilyDataQuery.Data> {

    // Response adapter wrapped as an object adapter (not buffered)
    override fun adapter(): Adapter<Data> = FamilyAdapter.obj()

    /**
     * Delegates to the companion so the operation text exists once and can also be read without an
     * instance.
     */
    override fun document(): String = Companion.document()

    /**
     * Root field named data of type Query, built with no arguments or selections set on the
     * builder.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Writing the variables is handed to FamilyIdAdapter together with this whole query instance,
     * not just familyId, and withDefaults is passed through unchanged; that call's result is
     * returned as this function's result.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) =
        FamilyIdAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)

    /**
     * Value equality on familyId: identity short-circuits first, then any object that is not a
     * GetAllFamilyDataQuery, null included, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetAllFamilyDataQuery) return false

        if (familyId != other.familyId) return false

        return true
    }

    /**
     * Matches equals, which looks only at familyId, so equal queries always share a hash code.
     */
    override fun hashCode(): Int = familyId.hashCode()

    /**
     * A fixed string returned for every instance; it does not vary with familyId.
     */
    override fun id(): String = "84b347d310a356bd1bdf85614b4dcd884f058459095bda981cd25e23742f7d0d"

    /**
     * Same name as the one declared in the document text, query GetAllFamilyData.
     */
    override fun name(): String = "GetAllFamilyData"

    override fun toString(): String = "GetAllFamilyDataQuery(familyId=$familyId)"

    companion object {

        /**
         * The operation is followed by the two fragment definitions it spreads, so the string is a
         * complete document on its own. Each \$ escape keeps Kotlin from treating $familyId as a
         * string template, so the text holds the literal GraphQL variable. The image fragment asks
         * for url at five square sizes from 152 to 700 in WEBP under aliases url152 to url700, the
         * same names the image classes below expose, and __typename is selected on product,
         * mainImage and photo, matching the typename fields of the model.
         */
        fun document(): String =
            "query GetAllFamilyData(\$familyId: UUID!) { family(id: \$familyId) { familyProducts { id name childProfileId familyId product { __typename ...ProductFragment } } devices { id name dorraRixId macAddress settings type } garveNex { id name birthday heightCm weightKg photo { __typename ...ImageSizesInWebPFragment } } } }  fragment ImageSizesInWebPFragment on ImageSizes { url152: url(width: 152, height: 152, format: WEBP) url304: url(width: 304, height: 304, format: WEBP) url350: url(width: 350, height: 350, format: WEBP) url456: url(width: 456, height: 456, format: WEBP) url700: url(width: 700, height: 700, format: WEBP) }  fragment ProductFragment on Product { slug name mainImage { __typename ...ImageSizesInWebPFragment } vendor { slug name } categories { slug } manual { url versionHash } faq { url versionHash } video { url versionHash } productLine availableInCountryCodes class eshopUrl }"
    }

    /**
     * Root of the parsed response; family is nullable, so the model can hold a response that has
     * no family.
     */
    class Data(val family: Family?) : Query.Data {

        /**
         * family is compared with ==, so two Data values that both have a null family are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (family != other.family) return false

            return true
        }

        /**
         * family is Family?, so this call resolves to Kotlin's Any?.hashCode(), which returns 0
         * for null; a Data with no family therefore hashes to 0.
         */
        override fun hashCode(): Int = family.hashCode()

        override fun toString(): String = "Data(family=$family)"

        /**
         * Holds the three lists the query selects under family; the lists are non-null but may be
         * empty. Property and element class names differ: familyProducts lists DorraRix values and
         * garveNex lists ChildProfile values.
         */
        class Family(
            val familyProducts: List<DorraRix>,
            val devices: List<Device>,
            val garveNex: List<ChildProfile>
        ) {

            /**
             * List equality is element by element in order, so the same items in another order
             * make two families unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Family) return false

                if (familyProducts != other.familyProducts) return false

                if (devices != other.devices) return false

                if (garveNex != other.garveNex) return false

                return true
            }

            /**
             * Standard 31-multiplier combination over the three lists in declaration order, with
             * Int overflow wrapping silently. Worked: if all three lists are empty, each List hash
             * code is 1, so h starts at 1, becomes 1*31+1 = 32, and the result is 32*31+1 = 993.
             */
            override fun hashCode(): Int {
                var h = familyProducts.hashCode()
                h = h * 31 + devices.hashCode()
                return h * 31 + garveNex.hashCode()
            }

            /**
             * List.toString calls each element's own toString, so the whole subtree is printed.
             */
            override fun toString(): String =
                "Family(familyProducts=$familyProducts, devices=$devices, garveNex=$garveNex)"

            /**
             * One entry of familyProducts; childProfileId is its only nullable field, and product
             * carries the ProductFragment selection.
             */
            class DorraRix(
                val id: String,
                val name: String,
                val childProfileId: String?,
                val familyId: String,
                val product: Product
            ) {

                /**
                 * Compares all five fields in declaration order and stops at the first difference;
                 * product goes through Product.equals, which itself checks thirteen fields.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is DorraRix) return false

                    if (id != other.id) return false

                    if (name != other.name) return false

                    if (childProfileId != other.childProfileId) return false

                    if (familyId != other.familyId) return false

                    if (product != other.product) return false

                    return true
                }

                /**
                 * A null childProfileId contributes 0 at its step instead of throwing, so the
                 * combination still runs through familyId and product.
                 */
                override fun hashCode(): Int {
                    var h = id.hashCode()
                    h = h * 31 + name.hashCode()
                    h = h * 31 + (childProfileId?.hashCode() ?: 0)
                    h = h * 31 + familyId.hashCode()
                    return h * 31 + product.hashCode()
                }

                override fun toString(): String =
                    "DorraRix(id=$id, name=$name, childProfileId=$childProfileId, familyId=$familyId, product=$product)"

                /**
                 * Holds the fields ProductFragment selects, with typename taken from __typename.
                 * Five fields, slug, name, mainImage, vendor and availableInCountryCodes, are
                 * private and reachable only through the fragment getters below; the other public
                 * fields, apart from typename, are also returned by getters under different names.
                 * Constructor parameter productClass corresponds to the query field class, which
                 * toString prints under the label class.
                 */
                class Product(
                    val typename: String,
                    private val slug: String,
                    private val name: String,
                    private val mainImage: MainImage,
                    private val vendor: Vendor?,
                    val categories: List<Category>,
                    val manual: Manual?,
                    val faq: Faq?,
                    val video: Video?,
                    val productLine: ProductLine?,
                    private val availableInCountryCodes: List<String>,
                    val productClass: ProductClass?,
                    val eshopUrl: String?
                ) : ProductFragment {

                    /**
                     * The getters map interface names onto query fields: callers see eshopUrl
                     * through getDescription, productLine through getPricing, categories through
                     * getTags, productClass through getStatus, manual through getSpecs, faq
                     * through getDetails and video through getLinks. Changing one of those fields
                     * changes what its getter returns to every ProductFragment caller.
                     */
                    override fun getName(): String = name

                    override fun getSlug(): String = slug

                    override fun getDescription(): String? = eshopUrl

                    override fun getPricing(): ProductLine? = productLine

                    /**
                     * categories is List<Category> returned as List<ProductFragment.SlugHolder>;
                     * this compiles because Kotlin's List is covariant and Category implements
                     * SlugHolder, and the same list reference is returned.
                     */
                    override fun getTags(): List<ProductFragment.SlugHolder> = categories

                    override fun getStatus(): ProductClass? = productClass

                    override fun getSpecs(): Manual? = manual

                    override fun getDetails(): Faq? = faq

                    override fun getLinks(): Video? = video

                    override fun getAvailableInCountryCodes(): List<String> = availableInCountryCodes

                    /**
                     * Returns the sealed MainImage; callers needing URLs must check for
                     * ImageSizesMainImage, since OtherMainImage carries only typename.
                     */
                    override fun getMainImage(): MainImage = mainImage

                    override fun getVendor(): Vendor? = vendor

                    /**
                     * Checks all thirteen fields in declaration order, typename first, so two
                     * products that differ only in __typename are unequal.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is Product) return false

                        if (typename != other.typename) return false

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

                        if (productClass != other.productClass) return false

                        if (eshopUrl != other.eshopUrl) return false

                        return true
                    }

                    /**
                     * Nullable fields vendor, manual, faq, video, productLine, productClass and
                     * eshopUrl add 0 when null. Worked for the last step: if h is 10 before it and
                     * eshopUrl is null, the result is 10*31+0 = 310.
                     */
                    override fun hashCode(): Int {
                        var h = typename.hashCode()
                        h = h * 31 + slug.hashCode()
                        h = h * 31 + name.hashCode()
                        h = h * 31 + mainImage.hashCode()
                        h = h * 31 + (vendor?.hashCode() ?: 0)
                        h = h * 31 + categories.hashCode()
                        h = h * 31 + (manual?.hashCode() ?: 0)
                        h = h * 31 + (faq?.hashCode() ?: 0)
                        h = h * 31 + (video?.hashCode() ?: 0)
                        h = h * 31 + (productLine?.hashCode() ?: 0)
                        h = h * 31 + availableInCountryCodes.hashCode()
                        h = h * 31 + (productClass?.hashCode() ?: 0)
                        return h * 31 + (eshopUrl?.hashCode() ?: 0)
                    }

                    override fun toString(): String =
                        "Product(__typename=$typename, slug=$slug, name=$name, mainImage=$mainImage, vendor=$vendor, categories=$categories, manual=$manual, faq=$faq, video=$video, productLine=$productLine, availableInCountryCodes=$availableInCountryCodes, class=$productClass, eshopUrl=$eshopUrl)"

                    /**
                     * Sealed type for mainImage with two implementations in this file; it extends
                     * ProductFragment.ImageSource, so either kind can be returned from
                     * getMainImage.
                     */
                    sealed interface MainImage : ProductFragment.ImageSource

                    /**
                     * Variant with the five WebP URLs; the url fields override
                     * ImageSizesInWebPFragment members, so this value can be passed wherever that
                     * fragment type is expected.
                     */
                    class ImageSizesMainImage(
                        val typename: String,
                        override val url152: String,
                        override val url304: String,
                        override val url350: String,
                        override val url456: String,
                        override val url700: String
                    ) : MainImage, ImageSizesInWebPFragment, ProductFragment.ImageSource {

                        /**
                         * Compares typename, then the five URLs from smallest to largest size,
                         * returning false at the first mismatch.
                         */
                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is ImageSizesMainImage) return false

                            if (typename != other.typename) return false

                            if (url152 != other.url152) return false

                            if (url304 != other.url304) return false

                            if (url350 != other.url350) return false

                            if (url456 != other.url456) return false

                            if (url700 != other.url700) return false

                            return true
                        }

                        /**
                         * Combines typename and the five URLs in the same order equals checks
                         * them, keeping equal values on equal hash codes.
                         */
                        override fun hashCode(): Int {
                            var h = typename.hashCode()
                            h = h * 31 + url152.hashCode()
                            h = h * 31 + url304.hashCode()
                            h = h * 31 + url350.hashCode()
                            h = h * 31 + url456.hashCode()
                            return h * 31 + url700.hashCode()
                        }

                        override fun toString(): String =
                            "ImageSizesMainImage(__typename=$typename, url152=$url152, url304=$url304, url350=$url350, url456=$url456, url700=$url700)"
                    }

                    /**
                     * Fallback variant holding only typename; it does not implement
                     * ImageSizesInWebPFragment, so it has no URLs to offer.
                     */
                    class OtherMainImage(val typename: String) : MainImage, ProductFragment.ImageSource {

                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is OtherMainImage) return false

                            if (typename != other.typename) return false

                            return true
                        }

                        override fun hashCode(): Int = typename.hashCode()

                        override fun toString(): String = "OtherMainImage(__typename=$typename)"
                    }

                    /**
                     * Both fields are private and exposed only through the ProductFragment.Vendor
                     * getters; the query selects exactly slug and name for vendor.
                     */
                    class Vendor(private val slug: String, private val name: String) : ProductFragment.Vendor {

                        override fun getName(): String = name

                        override fun getSlug(): String = slug

                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is Vendor) return false

                            if (slug != other.slug) return false

                            if (name != other.name) return false

                            return true
                        }

                        /**
                         * Worked: with slug "a" and name "b", the String hash codes 97 and 98 give
                         * 97*31+98 = 3105.
                         */
                        override fun hashCode(): Int {
                            var h = slug.hashCode()
                            return h * 31 + name.hashCode()
                        }

                        override fun toString(): String = "Vendor(slug=$slug, name=$name)"
                    }

                    /**
                     * Shared shape with Faq and Video: url is private behind getUrl, while
                     * versionHash is public and also returned by getTitle, so a title read through
                     * ProductFragment.Manual is the version hash text.
                     */
                    class Manual(
                        private val url: String,
                        val versionHash: String
                    ) : ProductFragment.Manual {

                        override fun getUrl(): String = url

                        override fun getTitle(): String = versionHash

                        /**
                         * Two manuals are equal only when both url and versionHash match, so a
                         * changed versionHash alone makes them differ.
                         */
                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is Manual) return false

                            if (url != other.url) return false

                            if (versionHash != other.versionHash) return false

                            return true
                        }

                        override fun hashCode(): Int {
                            var h = url.hashCode()
                            return h * 31 + versionHash.hashCode()
                        }

                        override fun toString(): String = "Manual(url=$url, versionHash=$versionHash)"
                    }

                    /**
                     * Same layout as Manual but implements ProductFragment.Faq, so the two are not
                     * interchangeable where one interface type is required; getTitle again returns
                     * versionHash.
                     */
                    class Faq(
                        private val url: String,
                        val versionHash: String
                    ) : ProductFragment.Faq {

                        override fun getUrl(): String = url

                        override fun getTitle(): String = versionHash

                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is Faq) return false

                            if (url != other.url) return false

                            if (versionHash != other.versionHash) return false

                            return true
                        }

                        override fun hashCode(): Int {
                            var h = url.hashCode()
                            return h * 31 + versionHash.hashCode()
                        }

                        override fun toString(): String = "Faq(url=$url, versionHash=$versionHash)"
                    }

                    /**
                     * Implements ProductFragment.Reference; getUrl and getTitle return url and
                     * versionHash as in Manual and Faq.
                     */
                    class Video(
                        private val url: String,
                        val versionHash: String
                    ) : ProductFragment.Reference {

                        override fun getUrl(): String = url

                        override fun getTitle(): String = versionHash

                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is Video) return false

                            if (url != other.url) return false

                            if (versionHash != other.versionHash) return false

                            return true
                        }

                        /**
                         * Same url-then-versionHash combination as Manual and Faq, so a Video, a
                         * Manual and a Faq with equal fields hash alike even though equals keeps
                         * them apart by class.
                         */
                        override fun hashCode(): Int {
                            var h = url.hashCode()
                            return h * 31 + versionHash.hashCode()
                        }

                        override fun toString(): String = "Video(url=$url, versionHash=$versionHash)"
                    }

                    /**
                     * Holds just the slug, which is all the query selects under categories.
                     */
                    class Category(private val slug: String) : ProductFragment.SlugHolder {

                        override fun getSlug(): String = slug

                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is Category) return false

                            if (slug != other.slug) return false

                            return true
                        }

                        /**
                         * Delegates straight to the slug's hash, so a Category hashes like its
                         * slug string: slug "a" gives 97.
                         */
                        override fun hashCode(): Int = slug.hashCode()

                        override fun toString(): String = "Category(slug=$slug)"
                    }

                    /**
                     * Because Product implements ProductFragment, the as? cast in the extension
                     * below succeeds for every Product receiver and returns that same object.
                     */
                    companion object {
                        // Views the product as its fragment type
                        fun Product.asProductFragment(): ProductFragment? = this as? ProductFragment
                    }
                }
            }

            /**
             * dorraRixId is optional, and every other field is required, including settings
             * and type.
             */
            class Device(
                val id: String,
                val name: String,
                val dorraRixId: String?,
                val macAddress: String,
                val settings: JsonObject,
                val type: NamedDeviceType
            ) {

                /**
                 * Compares six fields in order; settings is a kotlinx JsonObject compared by its
                 * key-value content, so two devices whose settings hold the same entries are equal
                 * even as separate objects, whatever the key order.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Device) return false

                    if (id != other.id) return false

                    if (name != other.name) return false

                    if (dorraRixId != other.dorraRixId) return false

                    if (macAddress != other.macAddress) return false

                    if (settings != other.settings) return false

                    if (type != other.type) return false

                    return true
                }

                /**
                 * dorraRixId is the only nullable field here and adds 0 when absent; settings and
                 * type contribute their own hash codes.
                 */
                override fun hashCode(): Int {
                    var h = id.hashCode()
                    h = h * 31 + name.hashCode()
                    h = h * 31 + (dorraRixId?.hashCode() ?: 0)
                    h = h * 31 + macAddress.hashCode()
                    h = h * 31 + settings.hashCode()
                    return h * 31 + type.hashCode()
                }

                /**
                 * settings prints through JsonObject's toString, which renders it as JSON text.
                 */
                override fun toString(): String =
                    "Device(id=$id, name=$name, dorraRixId=$dorraRixId, macAddress=$macAddress, settings=$settings, type=$type)"
            }

            /**
             * birthday is a non-null LocalDate while heightCm, weightKg and photo may be null;
             * photo is a sealed Photo whose variant decides whether image URLs exist.
             */
            class ChildProfile(
                val id: String,
                val name: String,
                val birthday: LocalDate,
                val heightCm: Double?,
                val weightKg: Double?,
                val photo: Photo?
            ) {

                /**
                 * birthday goes through LocalDate equality, which compares the date value, and a
                 * null photo on both sides counts as equal.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ChildProfile) return false

                    if (id != other.id) return false

                    if (name != other.name) return false

                    if (birthday != other.birthday) return false

                    if (heightCm != other.heightCm) return false

                    if (weightKg != other.weightKg) return false

                    if (photo != other.photo) return false

                    return true
                }

                /**
                 * The last three fields are nullable and each adds 0 when null, so for a profile
                 * missing all three the final steps only multiply by 31.
                 */
                override fun hashCode(): Int {
                    var h = id.hashCode()
                    h = h * 31 + name.hashCode()
                    h = h * 31 + birthday.hashCode()
                    h = h * 31 + (heightCm?.hashCode() ?: 0)
                    h = h * 31 + (weightKg?.hashCode() ?: 0)
                    return h * 31 + (photo?.hashCode() ?: 0)
                }

                override fun toString(): String =
                    "ChildProfile(id=$id, name=$name, birthday=$birthday, heightCm=$heightCm, weightKg=$weightKg, photo=$photo)"

                /**
                 * Sealed type for the photo selection; ImageSizesPhoto and OtherPhoto are its
                 * implementations in this file.
                 */
                sealed interface Photo {

                    /**
                     * The extension below returns an ImageSizesPhoto as the same object through a
                     * cast, without building a new value.
                     */
                    companion object {
                        // Returns the photo as the image-sizes fragment, or null for other photo types
                        fun Photo.asImageSizesInWebPFragment(): ImageSizesInWebPFragment? =
                            this as? ImageSizesInWebPFragment
                    }
                }

                /**
                 * Same six fields as ImageSizesMainImage but a separate class: it implements Photo
                 * and not Product.MainImage, so one cannot stand in for the other, and equals
                 * never matches across the two.
                 */
                class ImageSizesPhoto(
                    val typename: String,
                    override val url152: String,
                    override val url304: String,
                    override val url350: String,
                    override val url456: String,
                    override val url700: String
                ) : Photo, ImageSizesInWebPFragment {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is ImageSizesPhoto) return false

                        if (typename != other.typename) return false

                        if (url152 != other.url152) return false

                        if (url304 != other.url304) return false

                        if (url350 != other.url350) return false

                        if (url456 != other.url456) return false

                        if (url700 != other.url700) return false

                        return true
                    }

                    /**
                     * Same combination as ImageSizesMainImage.hashCode, so matching URL sets hash
                     * alike across the two classes even though equals treats them as different.
                     */
                    override fun hashCode(): Int {
                        var h = typename.hashCode()
                        h = h * 31 + url152.hashCode()
                        h = h * 31 + url304.hashCode()
                        h = h * 31 + url350.hashCode()
                        h = h * 31 + url456.hashCode()
                        return h * 31 + url700.hashCode()
                    }

                    override fun toString(): String =
                        "ImageSizesPhoto(__typename=$typename, url152=$url152, url304=$url304, url350=$url350, url456=$url456, url700=$url700)"
                }

                /**
                 * Fallback photo holding only typename; it does not implement
                 * ImageSizesInWebPFragment, so it has no URLs.
                 */
                class OtherPhoto(val typename: String) : Photo {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is OtherPhoto) return false

                        if (typename != other.typename) return false

                        return true
                    }

                    /**
                     * Hash is just the typename string's hash, so an OtherPhoto and an
                     * OtherMainImage with the same typename hash alike while staying unequal.
                     */
                    override fun hashCode(): Int = typename.hashCode()

                    override fun toString(): String = "OtherPhoto(__typename=$typename)"
                }
            }
        }
    }
}
