/*
 * Converts the JSON response of the all-products GraphQL query to and from its Kotlin data
 * classes, with one adapter object for each nested type. Reading goes top down: the root adapter
 * reads the products array, and ProductAdapter reads each element. ProductAdapter hands nested
 * objects to the image, vendor, category, manual, FAQ and video adapters, and hands productLine
 * and class to the imported custom adapters. Each reader collects fields into nullable locals as
 * keys arrive in any order, then builds the object once the keys run out. Writers emit the same
 * keys in a fixed order and use the same adapter for each field as the matching reader.
 */
package app.family.api

import app.graphql.operations.GetAllProductsQuery
import app.graphql.operations.GetAllProductsQuery.Data
import app.graphql.operations.GetAllProductsQuery.Data.Product
import app.graphql.operations.GetAllProductsQuery.Data.Product.Category
import app.graphql.operations.GetAllProductsQuery.Data.Product.Faq
import app.graphql.operations.GetAllProductsQuery.Data.Product.ImageSizesMainImage
import app.graphql.operations.GetAllProductsQuery.Data.Product.MainImage
import app.graphql.operations.GetAllProductsQuery.Data.Product.Manual
import app.graphql.operations.GetAllProductsQuery.Data.Product.OtherMainImage
import app.graphql.operations.GetAllProductsQuery.Data.Product.Vendor
import app.graphql.operations.GetAllProductsQuery.Data.Product.Video
import app.device2.ProductClass
import app.device2.ProductLine
import app.graphql.adapter.ProductClassAdapter
import app.graphql.adapter.ProductLineAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.readTypename

/**
 * Holds no mutable state; each call works only on its own local variables, and the one field is a
 * fixed list of names.
 */
object GetAllProductsQueryAdapter : Adapter<Data> {
    /**
     * The index of each name here is the number selectName returns, so the when branches below
     * depend on this order.
     */
    private val responseNames = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllProductsQuery.Data {
        // This stays null until the "products" key is met. If the key never appears, the result
        // goes to missingField with "products" rather than becoming an empty list.
        var products: List<GetAllProductsQuery.Data.Product>? = null

        // Runs until selectName reports no further matching key; if "products" appeared twice, the
        // second list would replace the first.
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj() wraps ProductAdapter with the start and end of each JSON object, and
                // list() applies it to every array element, so an empty array gives an empty list
                // rather than a missing field.
                0 -> products = ProductAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws instead of returning, which is why it can stand on the right of ?:
        // for a non-null field.
        return GetAllProductsQuery.Data(products = products ?: missingField(reader, "products"))
    }

    /**
     * Writes only the key and its value; the surrounding braces come from whatever wraps this
     * adapter, as obj() does for the nested adapters here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllProductsQuery.Data) {
        writer.name("products")
        ProductAdapter.obj().list().toJson(writer, customScalarAdapters, value.products)
    }

    private object ProductAdapter : Adapter<Product> {
        /**
         * The when in fromJson maps these names by position: 0 is __typename, 11 is "class" (kept
         * in productClass, because class is a Kotlin keyword) and 12 is eshopUrl. A new field
         * needs a name here and a branch with the matching index.
         */
        private val responseNames = listOf(
            "__typename", "slug", "name", "mainImage", "vendor", "categories", "manual", "faq", "video",
            "productLine", "availableInCountryCodes", "class", "eshopUrl"
        )

        /**
         * Keys may arrive in any order, and each sets its own local; a repeated key keeps the last
         * value read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllProductsQuery.Data.Product {
            var typename: String? = null
            var slug: String? = null
            var name: String? = null
            var mainImage: MainImage? = null
            var vendor: Vendor? = null
            var categories: List<Category>? = null
            var manual: Manual? = null
            var faq: Faq? = null
            var video: Video? = null
            var productLine: ProductLine? = null
            var availableInCountryCodes: List<String>? = null
            var productClass: ProductClass? = null
            var eshopUrl: String? = null

            // The loop only ends through the else branch, which returns at once. Required fields
            // still null at that point go to missingField with their response name. vendor, manual,
            // faq, video, productLine, productClass and eshopUrl are passed on as null when
            // absent.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) reads the image object in buffered form, which MainImageAdapter
                    // needs so that it can read the typename before the remaining fields.
                    3 -> mainImage = MainImageAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    // vendor, manual, faq and video get the extra nullable() wrapping and can be
                    // null. mainImage and categories are read without it, and the builder below
                    // requires them.
                    4 -> vendor = VendorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // list() is not wrapped in nullable(), so the categories array must be
                    // present; each element is read as a Category object.
                    5 -> categories = CategoryAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    6 -> manual = ManualAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    7 -> faq = FaqAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> video = VideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // productLine uses the imported adapter directly, without obj(), so its JSON
                    // shape is whatever ProductLineAdapter reads; nullable() lets a JSON null
                    // through as a Kotlin null.
                    9 -> productLine = ProductLineAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // The strings inside this list are not nullable, so the field is required and
                    // every entry must be a plain string.
                    10 -> availableInCountryCodes = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    // The reader for productClass differs from the one used for productLine
                    // (ProductClassAdapter versus ProductLineAdapter). The writer uses the same
                    // pairing, so keep the two in step.
                    11 -> productClass = ProductClassAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // eshopUrl is the only optional plain string; StringAdapter.nullable() maps a
                    // JSON null to null.
                    12 -> eshopUrl = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> return Product(
                        __typename = typename ?: missingField(reader, "__typename"),
                        slug = slug ?: missingField(reader, "slug"),
                        name = name ?: missingField(reader, "name"),
                        mainImage = mainImage ?: missingField(reader, "mainImage"),
                        vendor = vendor,
                        categories = categories ?: missingField(reader, "categories"),
                        manual = manual,
                        faq = faq,
                        video = video,
                        productLine = productLine,
                        availableInCountryCodes = availableInCountryCodes ?: missingField(reader, "availableInCountryCodes"),
                        `class` = productClass,
                        eshopUrl = eshopUrl
                    )
                }
            }
        }

        /**
         * Writes all thirteen keys in the same order as responseNames, including explicit nulls
         * for the optional fields, so the output always carries every key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllProductsQuery.Data.Product) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("slug")
            StringAdapter.toJson(writer, customScalarAdapters, value.slug)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("mainImage")
            // Uses the same obj(true) wrapper as the reader; MainImageAdapter.toJson then chooses
            // a writer from the value's subtype.
            MainImageAdapter.obj(true).toJson(writer, customScalarAdapters, value.mainImage)
            writer.name("vendor")
            VendorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.vendor)
            writer.name("categories")
            CategoryAdapter.obj().list().toJson(writer, customScalarAdapters, value.categories)
            writer.name("manual")
            ManualAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.manual)
            writer.name("faq")
            FaqAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.faq)
            writer.name("video")
            VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
            writer.name("productLine")
            ProductLineAdapter.nullable().toJson(writer, customScalarAdapters, value.productLine)
            writer.name("availableInCountryCodes")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.availableInCountryCodes)
            // The JSON key is "class" while the Kotlin property is the backticked `class`; the
            // name productClass exists only as a local in fromJson.
            writer.name("class")
            ProductClassAdapter.nullable().toJson(writer, customScalarAdapters, value.`class`)
            writer.name("eshopUrl")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.eshopUrl)
        }

        // The "Image" typename carries the sized URLs; any other typename is read as a bare typename.
        private object MainImageAdapter : Adapter<MainImage> {
            /**
             * readTypename consumes the __typename key, so the chosen reader gets the typename as
             * a parameter and does not meet it among the remaining keys. For example, an object
             * whose __typename is "Image" goes to readImage, and any other value goes to
             * readOtherImage.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainImage {
                val typename = reader.readTypename()
                return when (typename) {
                    "Image" ->
                        ImageAdapter.readImage(
                            reader = reader,
                            customScalarAdapters = customScalarAdapters,
                            typename = typename
                        )
                    else ->
                        OtherImageAdapter.readOtherImage(
                            reader = reader,
                            customScalarAdapters = customScalarAdapters,
                            typename = typename)
                }
            }

            /**
             * The writer is chosen from the Kotlin subtype of the value, not from the __typename
             * string it holds.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainImage) {
                when (value) {
                    is ImageSizesMainImage -> ImageAdapter.writeImage(writer, customScalarAdapters, value)
                    is OtherMainImage -> OtherImageAdapter.writeOtherImage(writer, customScalarAdapters, value)
                }
            }
        }

        /**
         * Reads and writes the fallback image shape, which carries nothing but its typename.
         */
        object OtherImageAdapter {
            private val responseNames = listOf("__typename")
            fun readOtherImage(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String
            ): OtherMainImage {
                // Starts from the typename that MainImageAdapter already read, so the __typename
                // check below passes even though that key was consumed earlier; a __typename key
                // that is still present would replace it.
                var typename: String? = typename

                // Only __typename is matched here; the loop stops when selectName signals the end
                // of the matching keys.
                while (true) {
                    when (reader.selectName(responseNames)) {
                        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return OtherMainImage(
                    __typename = typename ?: missingField(reader, "__typename")
                )
            }

            /**
             * Emits only __typename, which is the single field that readOtherImage reads back.
             */
            fun writeOtherImage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherMainImage) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            }
        }

        /**
         * Reads and writes the Image subtype; in this code it is called only from
         * MainImageAdapter.
         */
        object ImageAdapter {
            /**
             * All five sizes are required. If any one is missing from the response, that name goes
             * to missingField.
             */
            private val responseNames = listOf("__typename", "url152", "url304", "url350", "url456", "url700")

            /**
             * The typename starts from the value MainImageAdapter read, and each URL starts as
             * null. For example, an object that has __typename and url152 through url456 but no
             * url700 reaches the return with url700 still null, so missingField is called with
             * "url700".
             */
            fun readImage(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String
            ): GetAllProductsQuery.Data.Product.ImageSizesMainImage {
                var url152: String? = null
                var url304: String? = null
                var url350: String? = null
                var url456: String? = null
                var url700: String? = null
                var typename: String? = typename

                // Keys are matched by their position in responseNames, so url152 is index 1 and
                // url700 is index 5.
                while (true) {
                    when (reader.selectName(responseNames)) {
                        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> url152 = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> url304 = StringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> url350 = StringAdapter.fromJson(reader, customScalarAdapters)
                        4 -> url456 = StringAdapter.fromJson(reader, customScalarAdapters)
                        5 -> url700 = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return ImageSizesMainImage(
                    __typename = typename ?: missingField(reader, "__typename"),
                    url152 = url152 ?: missingField(reader, "url152"),
                    url304 = url304 ?: missingField(reader, "url304"),
                    url350 = url350 ?: missingField(reader, "url350"),
                    url456 = url456 ?: missingField(reader, "url456"),
                    url700 = url700 ?: missingField(reader, "url700")
                )
            }

            /**
             * Writes the typename and all five sizes in list order; every value is non-null, so
             * the plain StringAdapter serves for each one.
             */
            fun writeImage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageSizesMainImage) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("url152")
                StringAdapter.toJson(writer, customScalarAdapters, value.url152)
                writer.name("url304")
                StringAdapter.toJson(writer, customScalarAdapters, value.url304)
                writer.name("url350")
                StringAdapter.toJson(writer, customScalarAdapters, value.url350)
                writer.name("url456")
                StringAdapter.toJson(writer, customScalarAdapters, value.url456)
                writer.name("url700")
                StringAdapter.toJson(writer, customScalarAdapters, value.url700)
            }
        }

        /**
         * Faq, Video and Manual have the same two-field shape, but each adapter builds its own
         * generated class, so a change to one does not reach the others.
         */
        private object FaqAdapter : Adapter<Faq> {
            private val responseNames = listOf("url", "versionHash")

            /**
             * Both url and versionHash are required inside a FAQ object; a null faq as a whole is
             * handled earlier by nullable() in ProductAdapter.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                    GetAllProductsQuery.Data.Product.Faq {
                var url: String? = null
                var versionHash: String? = null

                while (true) {
                    when (reader.selectName(responseNames)) {
                        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> versionHash = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // An object with only a url reaches this point with versionHash null, and
                // missingField is called with "versionHash".
                return Faq(
                    url = url ?: missingField(reader, "url"),
                    versionHash = versionHash ?: missingField(reader, "versionHash")
                )
            }

            /**
             * Writes the two keys in responseNames order; both values are non-null strings.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllProductsQuery.Data.Product.Faq) {
                writer.name("url")
                StringAdapter.toJson(writer, customScalarAdapters, value.url)
                writer.name("versionHash")
                StringAdapter.toJson(writer, customScalarAdapters, value.versionHash)
            }
        }

        /**
         * Has the same layout as FaqAdapter but builds Video; the key indexes 0 and 1 follow
         * responseNames.
         */
        private object VideoAdapter : Adapter<Video> {
            private val responseNames = listOf("url", "versionHash")

            /**
             * Once a video object is present, it must carry both url and versionHash; only a null
             * value for the whole video is allowed.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                    GetAllProductsQuery.Data.Product.Video {
                var url: String? = null
                var versionHash: String? = null

                while (true) {
                    when (reader.selectName(responseNames)) {
                        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> versionHash = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // A missing url is reported before a missing versionHash, because the arguments
                // are evaluated in order.
                return Video(
                    url = url ?: missingField(reader, "url"),
                    versionHash = versionHash ?: missingField(reader, "versionHash")
                )
            }

            /**
             * Writes url then versionHash, the same keys the reader accepts.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllProductsQuery.Data.Product.Video) {
                writer.name("url")
                StringAdapter.toJson(writer, customScalarAdapters, value.url)
                writer.name("versionHash")
                StringAdapter.toJson(writer, customScalarAdapters, value.versionHash)
            }
        }

        /**
         * Has the same shape as the FAQ and video adapters but builds Manual; ProductAdapter wraps
         * it in nullable() for the optional manual field.
         */
        private object ManualAdapter : Adapter<Manual> {
            private val responseNames = listOf("url", "versionHash")

            /**
             * Requires url and versionHash within a present manual object.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                    GetAllProductsQuery.Data.Product.Manual {
                var url: String? = null
                var versionHash: String? = null

                while (true) {
                    when (reader.selectName(responseNames)) {
                        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> versionHash = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // A manual object that arrives empty reaches this point with both fields null, and
                // missingField is called with "url" first.
                return Manual(
                    url = url ?: missingField(reader, "url"),
                    versionHash = versionHash ?: missingField(reader, "versionHash")
                )
            }

            /**
             * Writes the two keys in list order, so readers see url before versionHash.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllProductsQuery.Data.Product.Manual) {
                writer.name("url")
                StringAdapter.toJson(writer, customScalarAdapters, value.url)
                writer.name("versionHash")
                StringAdapter.toJson(writer, customScalarAdapters, value.versionHash)
            }
        }

        /**
         * Each category carries only a slug, and a category without one goes to missingField.
         */
        private object CategoryAdapter : Adapter<Category> {
            private val responseNames = listOf("slug")

            /**
             * A repeated slug key keeps the last value read.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllProductsQuery.Data.Product.Category {
                var slug: String? = null

                while (true) {
                    when (reader.selectName(responseNames)) {
                        0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return Category(
                    slug = slug ?: missingField(reader, "slug")
                )
            }

            /**
             * Writes the single slug key, which is the only field CategoryAdapter reads back.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllProductsQuery.Data.Product.Category) {
                writer.name("slug")
                StringAdapter.toJson(writer, customScalarAdapters, value.slug)
            }
        }

        /**
         * The vendor may be null as a whole, but a vendor object that is present needs both slug
         * and name.
         */
        private object VendorAdapter : Adapter<Vendor> {
            private val responseNames = listOf("slug", "name")

            /**
             * Both strings are read with the plain StringAdapter, so a JSON null for either one is
             * not accepted as a value.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllProductsQuery.Data.Product.Vendor {
                var slug: String? = null
                var name: String? = null

                while (true) {
                    when (reader.selectName(responseNames)) {
                        0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // An object with only a slug key reaches this point with name null, and
                // missingField is called with "name".
                return Vendor(
                    slug = slug ?: missingField(reader, "slug"),
                    name = name ?: missingField(reader, "name")
                )
            }

            /**
             * Writes slug then name, the same order as responseNames.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllProductsQuery.Data.Product.Vendor) {
                writer.name("slug")
                StringAdapter.toJson(writer, customScalarAdapters, value.slug)
                writer.name("name")
                StringAdapter.toJson(writer, customScalarAdapters, value.name)
            }
        }
    }
}
