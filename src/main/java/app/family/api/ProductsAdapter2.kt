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
import app.graphql.adapter.StringEnumAdapter
import app.graphql.adapter.StringEnumValueAdapter

/**
 * This adapter reads and writes the GetAllProducts response, whose only field is "products". Each
 * entry is handled by ProductAdapter.
 */
object ProductsAdapter2 : r4.a_2<Data> {
    private val responseNames = listOf("products")

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): GetAllProductsQuery.Data {
        // This stays null until the "products" key is met. If the key never appears, the result
        // goes to r4.f_2.a with "products" rather than becoming an empty list.
        var products: List<GetAllProductsQuery.Data.Product>? = null

        while (true) {
            when (reader.M1(responseNames)) {
                // The wrapping here matches the one used by the writer in a; change both together.
                0 -> products = r4.b_2.a(r4.b_2.d(ProductAdapter)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetAllProductsQuery.Data(products = products ?: r4.f_2.a(reader, "products"))
    }

    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: GetAllProductsQuery.Data) {
        // Key names written here must match responseNames so that b can read the output back.
        writer.G0("products")
        r4.b_2.a(r4.b_2.d(ProductAdapter)).d(writer, customScalarAdapters, value.products)
    }

    private object ProductAdapter : r4.a_2<Product> {
        /**
         * The "class" key is stored in productClass, because class is a Kotlin keyword. Its
         * position here must stay in step with branch 11 below and with the write order in a.
         */
        private val responseNames = listOf(
            "__typename", "slug", "name", "mainImage", "vendor", "categories", "manual", "faq", "video",
            "productLine", "availableInCountryCodes", "class", "eshopUrl"
        )

        override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): GetAllProductsQuery.Data.Product {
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
            // still null at that point go to r4.f_2.a with their response name. vendor, manual,
            // faq, video, productLine, productClass and eshopUrl are passed on as null when
            // absent.
            while (true) {
                // Each branch number is a position in responseNames. Adding, removing or
                // reordering a name there means renumbering these branches to match.
                when (reader.M1(responseNames)) {
                    0 -> typename = r4.b_2.a.b(reader, customScalarAdapters) as String
                    1 -> slug = r4.b_2.a.b(reader, customScalarAdapters) as String
                    2 -> name = r4.b_2.a.b(reader, customScalarAdapters) as String
                    3 -> mainImage = r4.b_2.d(MainImageAdapter).b(reader, customScalarAdapters) as MainImage
                    // vendor, manual, faq and video get the extra r4.b_2.b wrapping and can be
                    // null. mainImage and categories are read without it, and the builder below
                    // requires them.
                    4 -> vendor = r4.b_2.b(r4.b_2.d(VendorAdapter)).b(reader, customScalarAdapters) as Vendor?
                    5 -> categories = r4.b_2.a(r4.b_2.d(CategoryAdapter)).b(reader, customScalarAdapters)
                    6 -> manual = r4.b_2.b(r4.b_2.d(ManualAdapter)).b(reader, customScalarAdapters) as Manual?
                    7 -> faq = r4.b_2.b(r4.b_2.d(FaqAdapter)).b(reader, customScalarAdapters) as Faq?
                    8 -> video = r4.b_2.b(r4.b_2.d(VideoAdapter)).b(reader, customScalarAdapters) as Video?
                    9 -> productLine = r4.b_2.b(StringEnumValueAdapter).b(reader, customScalarAdapters) as ProductLine?
                    10 -> availableInCountryCodes = r4.b_2.a(r4.b_2.a).b(reader, customScalarAdapters) as List<String>
                    // The reader for productClass differs from the one used for productLine
                    // (StringEnumAdapter versus StringEnumValueAdapter). The writer uses the same
                    // pairing, so keep the two in step.
                    11 -> productClass = r4.b_2.b(StringEnumAdapter).b(reader, customScalarAdapters) as ProductClass?
                    12 -> eshopUrl = r4.b_2.b(r4.b_2.a).b(reader, customScalarAdapters) as String?
                    else -> return Product(
                        typename = typename ?: r4.f_2.a(reader, "__typename"),
                        slug = slug ?: r4.f_2.a(reader, "slug"),
                        name = name ?: r4.f_2.a(reader, "name"),
                        mainImage = mainImage ?: r4.f_2.a(reader, "mainImage"),
                        vendor = vendor,
                        categories = categories ?: r4.f_2.a(reader, "categories"),
                        manual = manual,
                        faq = faq,
                        video = video,
                        productLine = productLine,
                        availableInCountryCodes = availableInCountryCodes ?: r4.f_2.a(reader, "availableInCountryCodes"),
                        productClass = productClass,
                        eshopUrl = eshopUrl
                    )
                }
            }
        }

        /**
         * Every field is written, optional ones included, in the same order as responseNames.
         * productClass is written under the key "class".
         */
        override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: GetAllProductsQuery.Data.Product) {
            writer.G0("__typename")
            r4.b_2.a.a(writer, customScalarAdapters, value.typename)
            writer.G0("slug")
            r4.b_2.a.a(writer, customScalarAdapters, value.slug)
            writer.G0("name")
            r4.b_2.a.a(writer, customScalarAdapters, value.name)
            writer.G0("mainImage")
            r4.b_2.d(MainImageAdapter).a(writer, customScalarAdapters, value.mainImage)
            writer.G0("vendor")
            r4.b_2.b(r4.b_2.d(VendorAdapter)).a(writer, customScalarAdapters, value.vendor)
            writer.G0("categories")
            r4.b_2.a(r4.b_2.d(CategoryAdapter)).d(writer, customScalarAdapters, value.categories)
            writer.G0("manual")
            r4.b_2.b(r4.b_2.d(ManualAdapter)).a(writer, customScalarAdapters, value.manual)
            writer.G0("faq")
            r4.b_2.b(r4.b_2.d(FaqAdapter)).a(writer, customScalarAdapters, value.faq)
            writer.G0("video")
            r4.b_2.b(r4.b_2.d(VideoAdapter)).a(writer, customScalarAdapters, value.video)
            writer.G0("productLine")
            r4.b_2.b(StringEnumValueAdapter).a(writer, customScalarAdapters, value.productLine)
            writer.G0("availableInCountryCodes")
            r4.b_2.a(r4.b_2.a).d(writer, customScalarAdapters, value.availableInCountryCodes)
            writer.G0("class")
            r4.b_2.b(StringEnumAdapter).a(writer, customScalarAdapters, value.productClass)
            writer.G0("eshopUrl")
            r4.b_2.b(r4.b_2.a).a(writer, customScalarAdapters, value.eshopUrl)
        }

        // The "Image" typename carries the sized URLs; any other typename is read as a bare typename.
        private object MainImageAdapter : r4.a_2<MainImage> {
            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): MainImage {
                // The typename is taken before the fields are walked, so the right subtype reader
                // can be chosen. It is passed on as the starting value, and a "__typename" entry
                // met in the loop replaces it.
                val typename = v4.g_2.a(reader)
                // Only the exact string "Image" selects ImageSizesMainImage. Every other typename,
                // including one this code does not know, gives an OtherMainImage that carries no
                // URLs.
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

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: MainImage) {
                // Writing dispatches on the runtime subtype, so a value read as OtherMainImage is
                // written back with only "__typename".
                when (value) {
                    is ImageSizesMainImage -> ImageAdapter.writeImage(writer, customScalarAdapters, value)
                    is OtherMainImage -> OtherImageAdapter.writeOtherImage(writer, customScalarAdapters, value)
                }
            }
        }

        /**
         * OtherImageAdapter reads and writes only "__typename", so other fields on an image of an
         * unhandled type are not kept.
         */
        object OtherImageAdapter {
            private val responseNames = listOf("__typename")
            fun readOtherImage(
                reader: v4.f_2,
                customScalarAdapters: r4.k_2,
                typename: String
            ): OtherMainImage {
                // This shadows the parameter as a nullable var so the loop can overwrite it. It
                // starts from the typename already taken by MainImageAdapter.
                var typename: String? = typename

                while (true) {
                    when (reader.M1(responseNames)) {
                        0 -> typename = r4.b_2.a.b(reader, customScalarAdapters) as String
                        else -> break
                    }
                }
                return OtherMainImage(
                    typename = typename ?: r4.f_2.a(reader, "__typename")
                )
            }

            fun writeOtherImage(writer: v4.h_2, customScalarAdapters: r4.k_2, value: OtherMainImage) {
                writer.G0("__typename")
                r4.b_2.a.a(writer, customScalarAdapters, value.typename)
            }
        }

        object ImageAdapter {
            /**
             * All five sizes are required. If any one is missing from the response, that name goes
             * to r4.f_2.a.
             */
            private val responseNames = listOf("__typename", "url152", "url304", "url350", "url456", "url700")

            fun readImage(
                reader: v4.f_2,
                customScalarAdapters: r4.k_2,
                typename: String
            ): GetAllProductsQuery.Data.Product.ImageSizesMainImage {
                var url152: String? = null
                var url304: String? = null
                var url350: String? = null
                var url456: String? = null
                var url700: String? = null
                // This starts from the typename already taken by MainImageAdapter. A "__typename"
                // entry in the fields overwrites it.
                var typename: String? = typename

                while (true) {
                    when (reader.M1(responseNames)) {
                        0 -> typename = r4.b_2.a.b(reader, customScalarAdapters) as String
                        1 -> url152 = r4.b_2.a.b(reader, customScalarAdapters) as String
                        2 -> url304 = r4.b_2.a.b(reader, customScalarAdapters) as String
                        3 -> url350 = r4.b_2.a.b(reader, customScalarAdapters) as String
                        4 -> url456 = r4.b_2.a.b(reader, customScalarAdapters) as String
                        5 -> url700 = r4.b_2.a.b(reader, customScalarAdapters) as String
                        else -> break
                    }
                }
                return ImageSizesMainImage(
                    typename = typename ?: r4.f_2.a(reader, "__typename"),
                    url152 = url152 ?: r4.f_2.a(reader, "url152"),
                    url304 = url304 ?: r4.f_2.a(reader, "url304"),
                    url350 = url350 ?: r4.f_2.a(reader, "url350"),
                    url456 = url456 ?: r4.f_2.a(reader, "url456"),
                    url700 = url700 ?: r4.f_2.a(reader, "url700")
                )
            }

            /**
             * Keys are written in the same order as responseNames, so output from writeImage can
             * be read back by readImage.
             */
            fun writeImage(writer: v4.h_2, customScalarAdapters: r4.k_2, value: ImageSizesMainImage) {
                writer.G0("__typename")
                r4.b_2.a.a(writer, customScalarAdapters, value.typename)
                writer.G0("url152")
                r4.b_2.a.a(writer, customScalarAdapters, value.url152)
                writer.G0("url304")
                r4.b_2.a.a(writer, customScalarAdapters, value.url304)
                writer.G0("url350")
                r4.b_2.a.a(writer, customScalarAdapters, value.url350)
                writer.G0("url456")
                r4.b_2.a.a(writer, customScalarAdapters, value.url456)
                writer.G0("url700")
                r4.b_2.a.a(writer, customScalarAdapters, value.url700)
            }
        }

        /**
         * Faq, Video and Manual have the same shape. url and versionHash are both required
         * whenever the object is present, even though the object itself is optional on Product.
         */
        private object FaqAdapter : r4.a_2<Faq> {
            private val responseNames = listOf("url", "versionHash")

            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
                    GetAllProductsQuery.Data.Product.Faq {
                var url: String? = null
                var versionHash: String? = null

                while (true) {
                    when (reader.M1(responseNames)) {
                        0 -> url = r4.b_2.a.b(reader, customScalarAdapters) as String
                        1 -> versionHash = r4.b_2.a.b(reader, customScalarAdapters) as String
                        else -> break
                    }
                }
                return Faq(
                    url = url ?: r4.f_2.a(reader, "url"),
                    versionHash = versionHash ?: r4.f_2.a(reader, "versionHash")
                )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: GetAllProductsQuery.Data.Product.Faq) {
                writer.G0("url")
                r4.b_2.a.a(writer, customScalarAdapters, value.url)
                writer.G0("versionHash")
                r4.b_2.a.a(writer, customScalarAdapters, value.versionHash)
            }
        }

        private object VideoAdapter : r4.a_2<Video> {
            private val responseNames = listOf("url", "versionHash")

            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
                    GetAllProductsQuery.Data.Product.Video {
                var url: String? = null
                var versionHash: String? = null

                while (true) {
                    when (reader.M1(responseNames)) {
                        0 -> url = r4.b_2.a.b(reader, customScalarAdapters) as String
                        1 -> versionHash = r4.b_2.a.b(reader, customScalarAdapters) as String
                        else -> break
                    }
                }
                return Video(
                    url = url ?: r4.f_2.a(reader, "url"),
                    versionHash = versionHash ?: r4.f_2.a(reader, "versionHash")
                )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: GetAllProductsQuery.Data.Product.Video) {
                writer.G0("url")
                r4.b_2.a.a(writer, customScalarAdapters, value.url)
                writer.G0("versionHash")
                r4.b_2.a.a(writer, customScalarAdapters, value.versionHash)
            }
        }

        private object ManualAdapter : r4.a_2<Manual> {
            private val responseNames = listOf("url", "versionHash")

            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
                    GetAllProductsQuery.Data.Product.Manual {
                var url: String? = null
                var versionHash: String? = null

                while (true) {
                    when (reader.M1(responseNames)) {
                        0 -> url = r4.b_2.a.b(reader, customScalarAdapters) as String
                        1 -> versionHash = r4.b_2.a.b(reader, customScalarAdapters) as String
                        else -> break
                    }
                }
                return Manual(
                    url = url ?: r4.f_2.a(reader, "url"),
                    versionHash = versionHash ?: r4.f_2.a(reader, "versionHash")
                )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: GetAllProductsQuery.Data.Product.Manual) {
                writer.G0("url")
                r4.b_2.a.a(writer, customScalarAdapters, value.url)
                writer.G0("versionHash")
                r4.b_2.a.a(writer, customScalarAdapters, value.versionHash)
            }
        }

        /**
         * Each category carries only a slug, and a category without one goes to r4.f_2.a.
         */
        private object CategoryAdapter : r4.a_2<Category> {
            private val responseNames = listOf("slug")

            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): GetAllProductsQuery.Data.Product.Category {
                var slug: String? = null

                while (true) {
                    when (reader.M1(responseNames)) {
                        0 -> slug = r4.b_2.a.b(reader, customScalarAdapters) as String
                        else -> break
                    }
                }
                return Category(
                    slug = slug ?: r4.f_2.a(reader, "slug")
                )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: GetAllProductsQuery.Data.Product.Category) {
                writer.G0("slug")
                r4.b_2.a.a(writer, customScalarAdapters, value.slug)
            }
        }

        /**
         * A vendor may be absent from a product, but one that is present must have both slug and
         * name.
         */
        private object VendorAdapter : r4.a_2<Vendor> {
            private val responseNames = listOf("slug", "name")

            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): GetAllProductsQuery.Data.Product.Vendor {
                var slug: String? = null
                var name: String? = null

                while (true) {
                    when (reader.M1(responseNames)) {
                        0 -> slug = r4.b_2.a.b(reader, customScalarAdapters) as String
                        1 -> name = r4.b_2.a.b(reader, customScalarAdapters) as String
                        else -> break
                    }
                }
                return Vendor(
                    slug = slug ?: r4.f_2.a(reader, "slug"),
                    name = name ?: r4.f_2.a(reader, "name")
                )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: GetAllProductsQuery.Data.Product.Vendor) {
                writer.G0("slug")
                r4.b_2.a.a(writer, customScalarAdapters, value.slug)
                writer.G0("name")
                r4.b_2.a.a(writer, customScalarAdapters, value.name)
            }
        }
    }
}
