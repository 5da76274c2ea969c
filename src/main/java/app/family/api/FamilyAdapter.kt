package app.family.api

import app.adapter.JsonObjectAdapter
import app.adapter.LocalDateAdapter
import app.device2.NamedDeviceType
import app.device2.ProductClass
import app.device2.ProductLine
import app.graphql.adapter.DeviceTypeAdapter
import app.graphql.adapter.StringEnumAdapter
import app.graphql.adapter.StringEnumValueAdapter
import app.graphql.operations.GetAllFamilyDataQuery
import db.statement.JsonReader2
import db.statement.SqlStatement
import db.statement.TypenameReader
import r4.Adapter
import r4.Adapters
import r4.CustomScalarAdapters
import r4.Errors
import java.time.LocalDate
import kotlinx.serialization.json.JsonObject

/**
 * Reads and writes the data of GetAllFamilyDataQuery: one nullable family object with its
 * products, devices and child profiles. Every fromJson below follows the same plan. It collects
 * keys in a loop, then checks the required ones, then builds the value.
 */
public object FamilyAdapter : Adapter<GetAllFamilyDataQuery.Data> {
  private val responseNames: List<String> = listOf("family")

  public override fun fromJson(reader: JsonReader2, customScalarAdapters:
      CustomScalarAdapters): GetAllFamilyDataQuery.Data {
    var _family: GetAllFamilyDataQuery.Data.Family? = null
    // Keys are taken in whatever order they arrive. selectName gives the key's index in
    // responseNames, and any result without a branch ends the loop. If a key repeats, its last
    // value wins.
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        // No missing-field check follows for family. An absent key and an explicit null both give
        // Data with family null.
        0 -> _family = Adapters.nullable(Adapters.notNull(FamilyDataAdapter)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return GetAllFamilyDataQuery.Data(
      family = _family
    )
  }

  /**
   * Each key is written with bindString and then followed by its value. The names are those
   * fromJson matches, so this output can be read back by the same adapter.
   */
  public override fun toJson(
    writer: SqlStatement,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAllFamilyDataQuery.Data,
  ) {
    writer.bindString("family")
    Adapters.nullable(Adapters.notNull(FamilyDataAdapter)).toJson(writer, customScalarAdapters,
        value.family)
  }

  /**
   * Maps the family object. All three lists are required, and each element goes through its own
   * nested adapter.
   */
  private object FamilyDataAdapter : Adapter<GetAllFamilyDataQuery.Data.Family> {
    /**
     * Each name's position is its branch number in fromJson, so "devices" is 1 and "garveNex"
     * is 2. Reordering this list without renumbering the branches puts values into the wrong
     * fields.
     */
    private val responseNames: List<String> = listOf("familyProducts", "devices", "garveNex")

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        GetAllFamilyDataQuery.Data.Family {
      var _familyProducts: List<GetAllFamilyDataQuery.Data.Family.DorraRix>? = null
      var _devices: List<GetAllFamilyDataQuery.Data.Family.Device>? = null
      var _garveNex: List<GetAllFamilyDataQuery.Data.Family.ChildProfile>? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _familyProducts =
              Adapters.list(Adapters.notNull(DorraRixAdapter)).fromJson(reader,
              customScalarAdapters)
          1 -> _devices = Adapters.list(Adapters.notNull(DeviceAdapter)).fromJson(reader,
              customScalarAdapters)
          2 -> _garveNex = Adapters.list(Adapters.notNull(ChildProfileAdapter)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Required fields are checked only after the loop, so their keys may come in any order. Only
      // null is tested, so an empty array passes.
      if (_familyProducts == null) {
        Errors.missingField(reader, "familyProducts")
      }
      if (_devices == null) {
        Errors.missingField(reader, "devices")
      }
      if (_garveNex == null) {
        Errors.missingField(reader, "garveNex")
      }
      return GetAllFamilyDataQuery.Data.Family(
        familyProducts = _familyProducts,
        devices = _devices,
        garveNex = _garveNex
      )
    }

    /**
     * Key order here is free to change, because fromJson accepts keys in any order. Key strings
     * must stay equal to entries in responseNames, or fromJson will not assign the value.
     */
    public override fun toJson(
      writer: SqlStatement,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAllFamilyDataQuery.Data.Family,
    ) {
      writer.bindString("familyProducts")
      Adapters.list(Adapters.notNull(DorraRixAdapter)).toJson(writer, customScalarAdapters,
          value.familyProducts)
      writer.bindString("devices")
      Adapters.list(Adapters.notNull(DeviceAdapter)).toJson(writer, customScalarAdapters,
          value.devices)
      writer.bindString("garveNex")
      Adapters.list(Adapters.notNull(ChildProfileAdapter)).toJson(writer, customScalarAdapters,
          value.garveNex)
    }

    /**
     * Maps one child profile. photo is the only nested object, and it is polymorphic.
     */
    private object ChildProfileAdapter :
        Adapter<GetAllFamilyDataQuery.Data.Family.ChildProfile> {
      private val responseNames: List<String> = listOf("id", "name", "birthday", "heightCm",
          "weightKg", "photo")

      public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
          GetAllFamilyDataQuery.Data.Family.ChildProfile {
        var _id: String? = null
        var _name: String? = null
        var _birthday: LocalDate? = null
        var _heightCm: Double? = null
        var _weightKg: Double? = null
        var _photo: GetAllFamilyDataQuery.Data.Family.ChildProfile.Photo? = null
        loop@ while (true) {
          when (reader.selectName(responseNames)) {
            0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            // birthday is parsed by LocalDateAdapter, not stored as a string. writeLocalDate in
            // toJson is its counterpart.
            2 -> _birthday = LocalDateAdapter.readLocalDate(reader, customScalarAdapters)
            3 -> _heightCm = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
            4 -> _weightKg = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
            5 -> _photo = Adapters.nullable(Adapters.notNull(ChildProfilePhotoAdapter)).fromJson(reader,
                customScalarAdapters)
            else -> break@loop
          }
        }
        // Only id, name and birthday are checked. heightCm, weightKg and photo stay null when
        // their keys never appear.
        if (_id == null) {
          Errors.missingField(reader, "id")
        }
        if (_name == null) {
          Errors.missingField(reader, "name")
        }
        if (_birthday == null) {
          Errors.missingField(reader, "birthday")
        }
        return GetAllFamilyDataQuery.Data.Family.ChildProfile(
          id = _id,
          name = _name,
          birthday = _birthday,
          heightCm = _heightCm,
          weightKg = _weightKg,
          photo = _photo
        )
      }

      public override fun toJson(
        writer: SqlStatement,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetAllFamilyDataQuery.Data.Family.ChildProfile,
      ) {
        writer.bindString("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.bindString("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.bindString("birthday")
        LocalDateAdapter.writeLocalDate(writer, customScalarAdapters, value.birthday)
        writer.bindString("heightCm")
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.heightCm)
        writer.bindString("weightKg")
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.weightKg)
        writer.bindString("photo")
        Adapters.nullable(Adapters.notNull(ChildProfilePhotoAdapter)).toJson(writer, customScalarAdapters,
            value.photo)
      }

      /**
       * Chooses between ImageSizesPhoto and OtherPhoto. Reading picks by typename, and writing
       * picks by the value's runtime type.
       */
      private object ChildProfilePhotoAdapter :
          Adapter<GetAllFamilyDataQuery.Data.Family.ChildProfile.Photo> {
        public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
            GetAllFamilyDataQuery.Data.Family.ChildProfile.Photo {
          // The concrete photo shape is chosen by the GraphQL __typename.
          val __typename = TypenameReader.read(reader)
          // Only the exact typename "ChildProfilePhoto" gives the sized-URL shape. Every other
          // value, including types this client does not know, becomes an OtherPhoto that keeps
          // just the typename, so an unexpected type still parses instead of failing.
          return when(__typename)  {
            "ChildProfilePhoto" -> ChildProfilePhotoUrlsAdapter.readPhotoUrls(reader, customScalarAdapters,
                __typename)
            else -> ChildProfilePhotoTypenameAdapter.readPhotoTypename(reader,
                customScalarAdapters, __typename)
          }
        }

        public override fun toJson(
          writer: SqlStatement,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetAllFamilyDataQuery.Data.Family.ChildProfile.Photo,
        ) {
          // Dispatch here is by runtime type, not by __typename. A new Photo subtype needs a
          // branch here as well as a typename case in fromJson.
          when (value) {
            is GetAllFamilyDataQuery.Data.Family.ChildProfile.ImageSizesPhoto -> {
              ChildProfilePhotoUrlsAdapter.writePhotoUrls(writer, customScalarAdapters, value)
            }
            is GetAllFamilyDataQuery.Data.Family.ChildProfile.OtherPhoto -> {
              ChildProfilePhotoTypenameAdapter.writePhotoTypename(writer, customScalarAdapters,
                  value)
            }
          }
        }
      }

      /**
       * Builds OtherPhoto, the fallback for any photo typename other than "ChildProfilePhoto". It
       * keeps only the typename.
       */
      public object ChildProfilePhotoTypenameAdapter {
        private val responseNames: List<String> = listOf("__typename")

        fun readPhotoTypename(
          reader: JsonReader2,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): GetAllFamilyDataQuery.Data.Family.ChildProfile.OtherPhoto {
          // Seeded with the typename already read for dispatch, so the object counts as having
          // __typename even if the loop meets no further __typename key. A __typename key seen in
          // the loop replaces the seed.
          var ___typename: String? = typename
          loop@ while (true) {
            when (reader.selectName(responseNames)) {
              0 -> ___typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (___typename == null) {
            Errors.missingField(reader, "__typename")
          }
          return GetAllFamilyDataQuery.Data.Family.ChildProfile.OtherPhoto(
            __typename = ___typename
          )
        }

        fun writePhotoTypename(
          writer: SqlStatement,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetAllFamilyDataQuery.Data.Family.ChildProfile.OtherPhoto,
        ) {
          writer.bindString("__typename")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
      }

      /**
       * Builds ImageSizesPhoto. The typename and all five URL fields are required.
       */
      public object ChildProfilePhotoUrlsAdapter {
        private val responseNames: List<String> = listOf("__typename", "url152", "url304", "url350", "url456",
            "url700")

        fun readPhotoUrls(
          reader: JsonReader2,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): GetAllFamilyDataQuery.Data.Family.ChildProfile.ImageSizesPhoto {
          // Seeded from the dispatch typename, as in readPhotoTypename, so only the five URL
          // fields can be missing in practice unless a later __typename key replaces the seed.
          var ___typename: String? = typename
          var _url152: String? = null
          var _url304: String? = null
          var _url350: String? = null
          var _url456: String? = null
          var _url700: String? = null
          loop@ while (true) {
            when (reader.selectName(responseNames)) {
              0 -> ___typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _url152 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _url304 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _url350 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _url456 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              5 -> _url700 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (___typename == null) {
            Errors.missingField(reader, "__typename")
          }
          if (_url152 == null) {
            Errors.missingField(reader, "url152")
          }
          if (_url304 == null) {
            Errors.missingField(reader, "url304")
          }
          if (_url350 == null) {
            Errors.missingField(reader, "url350")
          }
          if (_url456 == null) {
            Errors.missingField(reader, "url456")
          }
          if (_url700 == null) {
            Errors.missingField(reader, "url700")
          }
          return GetAllFamilyDataQuery.Data.Family.ChildProfile.ImageSizesPhoto(
            __typename = ___typename,
            url152 = _url152,
            url304 = _url304,
            url350 = _url350,
            url456 = _url456,
            url700 = _url700
          )
        }

        fun writePhotoUrls(
          writer: SqlStatement,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetAllFamilyDataQuery.Data.Family.ChildProfile.ImageSizesPhoto,
        ) {
          // __typename comes first of the fields, the value fromJson dispatches on before reading
          // the rest.
          writer.bindString("__typename")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.bindString("url152")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url152)
          writer.bindString("url304")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url304)
          writer.bindString("url350")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url350)
          writer.bindString("url456")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url456)
          writer.bindString("url700")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url700)
        }
      }
    }

    /**
     * Maps one device. dorraRixId is its only optional field.
     */
    private object DeviceAdapter : Adapter<GetAllFamilyDataQuery.Data.Family.Device> {
      /**
       * Position and branch must move together. "macAddress" is index 3 here and assigns
       * _macAddress in branch 3. Swapping it with "settings" alone would route a string into the
       * JsonObject reader.
       */
      private val responseNames: List<String> = listOf("id", "name", "dorraRixId", "macAddress",
          "settings", "type")

      public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
          GetAllFamilyDataQuery.Data.Family.Device {
        var _id: String? = null
        var _name: String? = null
        var _dorraRixId: String? = null
        var _macAddress: String? = null
        var _settings: JsonObject? = null
        var _type: NamedDeviceType? = null
        loop@ while (true) {
          when (reader.selectName(responseNames)) {
            0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            // dorraRixId goes through the nullable adapter and is not checked below. An
            // absent key and a JSON null both leave it null.
            2 -> _dorraRixId = Adapters.nullable(Adapters.stringAdapter).fromJson(reader,
                customScalarAdapters)
            3 -> _macAddress = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            // settings is kept as a JsonObject, not mapped to typed fields. It is required below.
            4 -> _settings = JsonObjectAdapter.readJsonObject(reader, customScalarAdapters)
            // type is decoded by DeviceTypeAdapter into a NamedDeviceType. It is required below.
            5 -> _type = DeviceTypeAdapter.read(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        if (_id == null) {
          Errors.missingField(reader, "id")
        }
        if (_name == null) {
          Errors.missingField(reader, "name")
        }
        if (_macAddress == null) {
          Errors.missingField(reader, "macAddress")
        }
        if (_settings == null) {
          Errors.missingField(reader, "settings")
        }
        if (_type == null) {
          Errors.missingField(reader, "type")
        }
        return GetAllFamilyDataQuery.Data.Family.Device(
          id = _id,
          name = _name,
          dorraRixId = _dorraRixId,
          macAddress = _macAddress,
          settings = _settings,
          type = _type
        )
      }

      public override fun toJson(
        writer: SqlStatement,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetAllFamilyDataQuery.Data.Family.Device,
      ) {
        writer.bindString("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.bindString("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.bindString("dorraRixId")
        Adapters.nullable(Adapters.stringAdapter).toJson(writer, customScalarAdapters,
            value.dorraRixId)
        writer.bindString("macAddress")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.macAddress)
        writer.bindString("settings")
        JsonObjectAdapter.writeJsonObject(writer, customScalarAdapters, value.settings)
        writer.bindString("type")
        DeviceTypeAdapter.write(writer, customScalarAdapters, value.type)
      }
    }

    /**
     * Maps one family product. childProfileId is its only optional field.
     */
    private object DorraRixAdapter :
        Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix> {
      private val responseNames: List<String> = listOf("id", "name", "childProfileId", "familyId",
          "product")

      public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
          GetAllFamilyDataQuery.Data.Family.DorraRix {
        var _id: String? = null
        var _name: String? = null
        var _childProfileId: String? = null
        var _familyId: String? = null
        var _product: GetAllFamilyDataQuery.Data.Family.DorraRix.Product? = null
        loop@ while (true) {
          when (reader.selectName(responseNames)) {
            0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            // childProfileId is optional in the same way as dorraRixId on Device. Absent or
            // null, it stays null.
            2 -> _childProfileId = Adapters.nullable(Adapters.stringAdapter).fromJson(reader,
                customScalarAdapters)
            3 -> _familyId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            // product has no nullable wrapper, unlike vendor or manual inside it. It is also
            // checked as required below.
            4 -> _product = Adapters.notNull(ProductAdapter).fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        if (_id == null) {
          Errors.missingField(reader, "id")
        }
        if (_name == null) {
          Errors.missingField(reader, "name")
        }
        if (_familyId == null) {
          Errors.missingField(reader, "familyId")
        }
        if (_product == null) {
          Errors.missingField(reader, "product")
        }
        return GetAllFamilyDataQuery.Data.Family.DorraRix(
          id = _id,
          name = _name,
          childProfileId = _childProfileId,
          familyId = _familyId,
          product = _product
        )
      }

      public override fun toJson(
        writer: SqlStatement,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetAllFamilyDataQuery.Data.Family.DorraRix,
      ) {
        writer.bindString("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.bindString("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.bindString("childProfileId")
        Adapters.nullable(Adapters.stringAdapter).toJson(writer, customScalarAdapters,
            value.childProfileId)
        writer.bindString("familyId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.familyId)
        writer.bindString("product")
        Adapters.notNull(ProductAdapter).toJson(writer, customScalarAdapters, value.product)
      }

      /**
       * Maps the product nested in a family product. It is the widest object here, with thirteen
       * fields.
       */
      private object ProductAdapter :
          Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product> {
        /**
         * Thirteen names, indices 0 to 12, one per branch below. A name added here does nothing
         * until a branch with its index is added to the when.
         */
        private val responseNames: List<String> = listOf("__typename", "slug", "name", "mainImage",
            "vendor", "categories", "manual", "faq", "video", "productLine",
            "availableInCountryCodes", "class", "eshopUrl")

        public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
            GetAllFamilyDataQuery.Data.Family.DorraRix.Product {
          var _typename: String? = null
          var _slug: String? = null
          var _name: String? = null
          var _mainImage: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.MainImage? = null
          var _vendor: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Vendor? = null
          var _categories: List<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Category>? =
              null
          var _manual: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Manual? = null
          var _faq: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Faq? = null
          var _video: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Video? = null
          var _productLine: ProductLine? = null
          var _availableInCountryCodes: List<String>? = null
          // Backticked because class is a Kotlin keyword. The JSON key is the plain string
          // "class".
          var _class: ProductClass? = null
          var _eshopUrl: String? = null
          loop@ while (true) {
            when (reader.selectName(responseNames)) {
              0 -> _typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _slug = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              // mainImage has no nullable wrapper and is required below. Which subtype it becomes
              // is decided by ProductMainImageAdapter.
              3 -> _mainImage = Adapters.notNull(ProductMainImageAdapter).fromJson(reader,
                  customScalarAdapters)
              4 -> _vendor = Adapters.nullable(Adapters.notNull(ProductVendorAdapter)).fromJson(reader,
                  customScalarAdapters)
              5 -> _categories =
                  Adapters.list(Adapters.notNull(ProductCategoryAdapter)).fromJson(reader,
                  customScalarAdapters)
              6 -> _manual = Adapters.nullable(Adapters.notNull(ProductManualAdapter)).fromJson(reader,
                  customScalarAdapters)
              7 -> _faq = Adapters.nullable(Adapters.notNull(ProductFaqAdapter)).fromJson(reader,
                  customScalarAdapters)
              8 -> _video = Adapters.nullable(Adapters.notNull(ProductVideoAdapter)).fromJson(reader,
                  customScalarAdapters)
              // productLine and class use different enum adapters for their different types
              // ProductLine and ProductClass. Both are optional.
              9 -> _productLine = Adapters.nullable(StringEnumValueAdapter).fromJson(reader,
                  customScalarAdapters)
              // The list itself is required, but an empty list passes. Its entries go through the
              // plain string adapter with no null wrapper.
              10 -> _availableInCountryCodes =
                  Adapters.list(Adapters.stringAdapter).fromJson(reader, customScalarAdapters)
              11 -> _class = Adapters.nullable(StringEnumAdapter).fromJson(reader,
                  customScalarAdapters)
              12 -> _eshopUrl = Adapters.nullable(Adapters.stringAdapter).fromJson(reader,
                  customScalarAdapters)
              else -> break@loop
            }
          }
          // Six fields are required. vendor, manual, faq, video, productLine, class and eshopUrl
          // may be absent and stay null. The field read into _typename is reported under its JSON
          // key "__typename".
          if (_typename == null) {
            Errors.missingField(reader, "__typename")
          }
          if (_slug == null) {
            Errors.missingField(reader, "slug")
          }
          if (_name == null) {
            Errors.missingField(reader, "name")
          }
          if (_mainImage == null) {
            Errors.missingField(reader, "mainImage")
          }
          if (_categories == null) {
            Errors.missingField(reader, "categories")
          }
          if (_availableInCountryCodes == null) {
            Errors.missingField(reader, "availableInCountryCodes")
          }
          return GetAllFamilyDataQuery.Data.Family.DorraRix.Product(
            __typename = _typename,
            slug = _slug,
            name = _name,
            mainImage = _mainImage,
            vendor = _vendor,
            categories = _categories,
            manual = _manual,
            faq = _faq,
            video = _video,
            productLine = _productLine,
            availableInCountryCodes = _availableInCountryCodes,
            `class` = _class,
            eshopUrl = _eshopUrl
          )
        }

        public override fun toJson(
          writer: SqlStatement,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product,
        ) {
          // On Product, __typename is an ordinary required string. It selects no subtype, unlike
          // on mainImage.
          writer.bindString("__typename")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.bindString("slug")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.slug)
          writer.bindString("name")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.bindString("mainImage")
          Adapters.notNull(ProductMainImageAdapter).toJson(writer, customScalarAdapters,
              value.mainImage)
          writer.bindString("vendor")
          Adapters.nullable(Adapters.notNull(ProductVendorAdapter)).toJson(writer, customScalarAdapters,
              value.vendor)
          writer.bindString("categories")
          Adapters.list(Adapters.notNull(ProductCategoryAdapter)).toJson(writer, customScalarAdapters,
              value.categories)
          writer.bindString("manual")
          Adapters.nullable(Adapters.notNull(ProductManualAdapter)).toJson(writer, customScalarAdapters,
              value.manual)
          writer.bindString("faq")
          Adapters.nullable(Adapters.notNull(ProductFaqAdapter)).toJson(writer, customScalarAdapters,
              value.faq)
          writer.bindString("video")
          Adapters.nullable(Adapters.notNull(ProductVideoAdapter)).toJson(writer, customScalarAdapters,
              value.video)
          writer.bindString("productLine")
          Adapters.nullable(StringEnumValueAdapter).toJson(writer, customScalarAdapters,
              value.productLine)
          writer.bindString("availableInCountryCodes")
          Adapters.list(Adapters.stringAdapter).toJson(writer, customScalarAdapters,
              value.availableInCountryCodes)
          writer.bindString("class")
          Adapters.nullable(StringEnumAdapter).toJson(writer, customScalarAdapters, value.`class`)
          writer.bindString("eshopUrl")
          Adapters.nullable(Adapters.stringAdapter).toJson(writer, customScalarAdapters, value.eshopUrl)
        }

        /**
         * Each category carries only a slug, and the slug is required.
         */
        private object ProductCategoryAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Category> {
          private val responseNames: List<String> = listOf("slug")

          public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Category {
            var _slug: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> _slug = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (_slug == null) {
              Errors.missingField(reader, "slug")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Category(
              slug = _slug
            )
          }

          public override fun toJson(
            writer: SqlStatement,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Category,
          ) {
            writer.bindString("slug")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.slug)
          }
        }

        /**
         * Faq, Manual and Video share the url plus versionHash shape but keep separate adapters
         * for their separate types. Each object is optional on Product. When present, both of its
         * fields are required.
         */
        private object ProductFaqAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Faq> {
          private val responseNames: List<String> = listOf("url", "versionHash")

          public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Faq {
            var _url: String? = null
            var _versionHash: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> _url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _versionHash = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (_url == null) {
              Errors.missingField(reader, "url")
            }
            if (_versionHash == null) {
              Errors.missingField(reader, "versionHash")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Faq(
              url = _url,
              versionHash = _versionHash
            )
          }

          public override fun toJson(
            writer: SqlStatement,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Faq,
          ) {
            writer.bindString("url")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.bindString("versionHash")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.versionHash)
          }
        }

        private object ProductMainImageAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.MainImage> {
          public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.MainImage {
            // The concrete image shape is chosen by the GraphQL __typename.
            val __typename = TypenameReader.read(reader)
            // Only the exact typename "Image" gives ImageSizesMainImage. Any other typename, known
            // or not, falls through to OtherMainImage holding only that name.
            return when(__typename)  {
              "Image" -> ProductImageAdapter.readImage(reader, customScalarAdapters, __typename)
              else -> ProductOtherImageAdapter.readOtherImage(reader, customScalarAdapters,
                  __typename)
            }
          }

          public override fun toJson(
            writer: SqlStatement,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.MainImage,
          ) {
            // Written by runtime type. OtherMainImage writes only __typename, so sized URLs never
            // appear for it.
            when (value) {
              is GetAllFamilyDataQuery.Data.Family.DorraRix.Product.ImageSizesMainImage -> {
                ProductImageAdapter.writeImage(writer, customScalarAdapters, value)
              }
              is GetAllFamilyDataQuery.Data.Family.DorraRix.Product.OtherMainImage -> {
                ProductOtherImageAdapter.writeOtherImage(writer, customScalarAdapters, value)
              }
            }
          }
        }

        /**
         * Same shape and rules as ProductFaqAdapter. Both url and versionHash are required when a
         * manual is present.
         */
        private object ProductManualAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Manual> {
          private val responseNames: List<String> = listOf("url", "versionHash")

          public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Manual {
            var _url: String? = null
            var _versionHash: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> _url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _versionHash = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (_url == null) {
              Errors.missingField(reader, "url")
            }
            if (_versionHash == null) {
              Errors.missingField(reader, "versionHash")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Manual(
              url = _url,
              versionHash = _versionHash
            )
          }

          public override fun toJson(
            writer: SqlStatement,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Manual,
          ) {
            writer.bindString("url")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.bindString("versionHash")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.versionHash)
          }
        }

        /**
         * Vendor is optional on Product. When it is present, both slug and name are required.
         */
        private object ProductVendorAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Vendor> {
          private val responseNames: List<String> = listOf("slug", "name")

          public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Vendor {
            var _slug: String? = null
            var _name: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> _slug = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (_slug == null) {
              Errors.missingField(reader, "slug")
            }
            if (_name == null) {
              Errors.missingField(reader, "name")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Vendor(
              slug = _slug,
              name = _name
            )
          }

          public override fun toJson(
            writer: SqlStatement,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Vendor,
          ) {
            writer.bindString("slug")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.slug)
            writer.bindString("name")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
          }
        }

        /**
         * Same shape and rules as ProductFaqAdapter, applied to the video type.
         */
        private object ProductVideoAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Video> {
          private val responseNames: List<String> = listOf("url", "versionHash")

          public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Video {
            var _url: String? = null
            var _versionHash: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> _url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _versionHash = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (_url == null) {
              Errors.missingField(reader, "url")
            }
            if (_versionHash == null) {
              Errors.missingField(reader, "versionHash")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Video(
              url = _url,
              versionHash = _versionHash
            )
          }

          public override fun toJson(
            writer: SqlStatement,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Video,
          ) {
            writer.bindString("url")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.bindString("versionHash")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.versionHash)
          }
        }

        /**
         * Builds ImageSizesMainImage for the "Image" typename. The typename and all five URL
         * fields are required, as in ChildProfilePhotoUrlsAdapter.
         */
        public object ProductImageAdapter {
          private val responseNames: List<String> = listOf("__typename", "url152", "url304", "url350",
              "url456", "url700")

          fun readImage(
            reader: JsonReader2,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): GetAllFamilyDataQuery.Data.Family.DorraRix.Product.ImageSizesMainImage {
            // Starts from the typename used for dispatch in ProductMainImageAdapter. A __typename
            // key inside the loop overwrites it.
            var ___typename: String? = typename
            var _url152: String? = null
            var _url304: String? = null
            var _url350: String? = null
            var _url456: String? = null
            var _url700: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> ___typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _url152 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _url304 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _url350 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _url456 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _url700 = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (___typename == null) {
              Errors.missingField(reader, "__typename")
            }
            if (_url152 == null) {
              Errors.missingField(reader, "url152")
            }
            if (_url304 == null) {
              Errors.missingField(reader, "url304")
            }
            if (_url350 == null) {
              Errors.missingField(reader, "url350")
            }
            if (_url456 == null) {
              Errors.missingField(reader, "url456")
            }
            if (_url700 == null) {
              Errors.missingField(reader, "url700")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.ImageSizesMainImage(
              __typename = ___typename,
              url152 = _url152,
              url304 = _url304,
              url350 = _url350,
              url456 = _url456,
              url700 = _url700
            )
          }

          fun writeImage(
            writer: SqlStatement,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.ImageSizesMainImage,
          ) {
            writer.bindString("__typename")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.bindString("url152")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url152)
            writer.bindString("url304")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url304)
            writer.bindString("url350")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url350)
            writer.bindString("url456")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url456)
            writer.bindString("url700")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url700)
          }
        }

        /**
         * Builds OtherMainImage for any typename other than "Image". It keeps only that name.
         */
        public object ProductOtherImageAdapter {
          private val responseNames: List<String> = listOf("__typename")

          fun readOtherImage(
            reader: JsonReader2,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): GetAllFamilyDataQuery.Data.Family.DorraRix.Product.OtherMainImage {
            // Starts from the dispatch typename, so an object with no other keys still yields an
            // OtherMainImage.
            var ___typename: String? = typename
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> ___typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (___typename == null) {
              Errors.missingField(reader, "__typename")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.OtherMainImage(
              __typename = ___typename
            )
          }

          fun writeOtherImage(
            writer: SqlStatement,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.OtherMainImage,
          ) {
            writer.bindString("__typename")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          }
        }
      }
    }
  }
}
