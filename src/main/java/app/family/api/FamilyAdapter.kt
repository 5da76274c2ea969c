/*
 * Converts the GetAllFamilyDataQuery response between JSON and its Kotlin data classes, using
 * Apollo's Adapter interface. FamilyAdapter reads the root "family" field and hands that object to
 * FamilyDataAdapter. FamilyDataAdapter passes each element of its three lists to a nested adapter,
 * and those adapters pass scalars to StringAdapter, NullableDoubleAdapter or the project's own
 * scalar adapters. Most readers gather keys into nullable locals until selectName matches no
 * listed name, call missingField for each required value still null, and then build the class. The
 * photo and main-image fields are polymorphic: a buffered object is read, its __typename chooses
 * the concrete class, and a helper object reads or writes that shape. Writers emit their keys in a
 * fixed order with explicit nulls, and leave the enclosing braces to the caller.
 */
package app.family.api

import app.adapter.JsonObjectAdapter
import app.adapter.LocalDateAdapter
import app.device2.NamedDeviceType
import app.device2.ProductClass
import app.device2.ProductLine
import app.graphql.adapter.DeviceTypeAdapter
import app.graphql.adapter.ProductClassAdapter
import app.graphql.adapter.ProductLineAdapter
import app.graphql.operations.GetAllFamilyDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.readTypename
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.time.LocalDate
import kotlinx.serialization.json.JsonObject

/**
 * Root adapter for the query's Data. It never calls beginObject or endObject itself, so whoever
 * drives it must have opened the response object first.
 */
public object FamilyAdapter : Adapter<GetAllFamilyDataQuery.Data> {
  /**
   * Holds one name, so "family" is index 0 and any other key ends the loop below.
   */
  private val responseNames: List<String> = listOf("family")

  /**
   * Only "family" is read. If that key is absent the loop ends at once and Data is built with a
   * null family, because no missingField check is made here.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters): GetAllFamilyDataQuery.Data {
    var _family: GetAllFamilyDataQuery.Data.Family? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        // obj() opens and closes the nested JSON object around FamilyDataAdapter, and nullable()
        // accepts a JSON null so that it becomes a null family rather than an error. If "family"
        // appears twice, the later value replaces the earlier one.
        0 -> _family = FamilyDataAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // The family value is passed through unchecked, so a null here means either that the key was
    // missing or that it held a JSON null.
    return GetAllFamilyDataQuery.Data(
      family = _family
    )
  }

  /**
   * Writes only the "family" pair. It uses the same obj().nullable() chain as fromJson, so a null
   * family is written as a JSON null and a parsed response writes back with the same shape.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAllFamilyDataQuery.Data,
  ) {
    // The key is always written, even when value.family is null.
    writer.name("family")
    FamilyDataAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.family)
  }

  /**
   * Reads and writes the family object, whose three lists are each handled by one nested adapter.
   */
  private object FamilyDataAdapter : Adapter<GetAllFamilyDataQuery.Data.Family> {
    /**
     * Each name's position is its branch number in fromJson, so "devices" is 1 and "garveNex"
     * is 2. Reordering this list without renumbering the branches puts values into the wrong
     * fields.
     */
    private val responseNames: List<String> = listOf("familyProducts", "devices", "garveNex")

    /**
     * Each key found fills its local. After the loop, all three lists are required, so a missing
     * key stops parsing in missingField. An empty JSON array still yields an empty list and passes
     * the check.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllFamilyDataQuery.Data.Family {
      var _familyProducts: List<GetAllFamilyDataQuery.Data.Family.DorraRix>? = null
      var _devices: List<GetAllFamilyDataQuery.Data.Family.Device>? = null
      var _garveNex: List<GetAllFamilyDataQuery.Data.Family.ChildProfile>? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          // list() reads a JSON array, and obj() wraps each element in its own object before
          // DorraRixAdapter reads it. No nullable() is applied, so the elements are non-null.
          0 -> _familyProducts =
              DorraRixAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
          // Device elements are read the same way as products, one object per array entry.
          1 -> _devices = DeviceAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
          // The key "garveNex" fills the garveNex property with ChildProfile values read by
          // ChildProfileAdapter.
          2 -> _garveNex = ChildProfileAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws instead of returning, so once these three checks pass, the constructor
      // below receives non-null lists.
      if (_familyProducts == null) {
        missingField(reader, "familyProducts")
      }
      if (_devices == null) {
        missingField(reader, "devices")
      }
      if (_garveNex == null) {
        missingField(reader, "garveNex")
      }
      // The locals map one-to-one onto constructor parameters with the same names.
      return GetAllFamilyDataQuery.Data.Family(
        familyProducts = _familyProducts,
        devices = _devices,
        garveNex = _garveNex
      )
    }

    /**
     * Writes the three lists in the same order as responseNames, using the same obj().list()
     * chains that fromJson uses.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAllFamilyDataQuery.Data.Family,
    ) {
      writer.name("familyProducts")
      DorraRixAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.familyProducts)
      writer.name("devices")
      DeviceAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.devices)
      writer.name("garveNex")
      ChildProfileAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.garveNex)
    }

    /**
     * Reads one child profile. Only id, name and birthday are required. The height, weight and
     * photo stay null when their keys are absent.
     */
    private object ChildProfileAdapter :
        Adapter<GetAllFamilyDataQuery.Data.Family.ChildProfile> {
      /**
       * Index order matters: for example, "weightKg" is 4 and "photo" is 5, matching the branches
       * in fromJson.
       */
      private val responseNames: List<String> = listOf("id", "name", "birthday", "heightCm",
          "weightKg", "photo")

      /**
       * Fills six locals and then checks only the first three. A profile such as
       * {"id":"a","name":"b","birthday":...} with no other keys yields null heightCm, weightKg and
       * photo.
       */
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetAllFamilyDataQuery.Data.Family.ChildProfile {
        var _id: String? = null
        var _name: String? = null
        var _birthday: LocalDate? = null
        var _heightCm: Double? = null
        var _weightKg: Double? = null
        var _photo: GetAllFamilyDataQuery.Data.Family.ChildProfile.Photo? = null
        loop@ while (true) {
          when (reader.selectName(responseNames)) {
            0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
            // The birthday goes through the project's LocalDateAdapter, which turns the JSON value
            // into a java.time.LocalDate. A value that adapter cannot read fails there, before the
            // missingField check.
            2 -> _birthday = LocalDateAdapter.fromJson(reader, customScalarAdapters)
            // NullableDoubleAdapter accepts a JSON null as well as a number, so an explicit null
            // and a missing key both leave heightCm null.
            3 -> _heightCm = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            4 -> _weightKg = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            // obj(true) buffers the whole photo object, so ChildProfilePhotoAdapter can call
            // readTypename and then read the remaining fields in any order. nullable() lets a JSON
            // null become a null photo.
            5 -> _photo = ChildProfilePhotoAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            else -> break@loop
          }
        }
        // birthday is checked too, even though it is read through a custom adapter. Any of these
        // three values missing stops parsing.
        if (_id == null) {
          missingField(reader, "id")
        }
        if (_name == null) {
          missingField(reader, "name")
        }
        if (_birthday == null) {
          missingField(reader, "birthday")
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

      /**
       * Writes all six keys in responseNames order. The height, weight and photo go through
       * nullable adapters, so null values appear as explicit JSON nulls.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetAllFamilyDataQuery.Data.Family.ChildProfile,
      ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("birthday")
        LocalDateAdapter.toJson(writer, customScalarAdapters, value.birthday)
        writer.name("heightCm")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.heightCm)
        writer.name("weightKg")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.weightKg)
        writer.name("photo")
        // The writer uses the same obj(true).nullable() chain as the reader, so the photo object
        // gets its own braces, and a null photo is written as null.
        ChildProfilePhotoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.photo)
      }

      /**
       * Dispatches on __typename. The typename "ChildProfilePhoto" reads as ImageSizesPhoto with
       * five URLs, and any other typename reads as OtherPhoto, which keeps only the typename.
       */
      private object ChildProfilePhotoAdapter :
          Adapter<GetAllFamilyDataQuery.Data.Family.ChildProfile.Photo> {
        /**
         * Expects to run inside the buffered object that ChildProfileAdapter opens with obj(true).
         * readTypename takes the typename first, and the chosen helper then reads the remaining
         * keys.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetAllFamilyDataQuery.Data.Family.ChildProfile.Photo {
          // The concrete photo shape is chosen by the GraphQL __typename.
          val __typename = reader.readTypename()
          // The match is on the exact string. A typename such as "Foo" falls to the else branch
          // and yields OtherPhoto(typename = "Foo").
          return when(__typename)  {
            "ChildProfilePhoto" -> ChildProfilePhotoUrlsAdapter.readPhotoUrls(reader, customScalarAdapters,
                __typename)
            else -> ChildProfilePhotoTypenameAdapter.readPhotoTypename(reader,
                customScalarAdapters, __typename)
          }
        }

        /**
         * Picks the writer from the runtime class of the value, mirroring the two branches of
         * fromJson, so a value that was read writes back through the matching helper.
         */
        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetAllFamilyDataQuery.Data.Family.ChildProfile.Photo,
        ) {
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
       * Helper for photos whose typename is not "ChildProfilePhoto". It is a plain object with
       * read and write functions rather than an Adapter, because the caller already holds the
       * typename.
       */
      public object ChildProfilePhotoTypenameAdapter {
        private val responseNames: List<String> = listOf("__typename")

        /**
         * Starts from the typename that the dispatcher has already read. A later "__typename" key
         * in the object replaces it, and all other keys end the loop.
         */
        fun readPhotoTypename(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): GetAllFamilyDataQuery.Data.Family.ChildProfile.OtherPhoto {
          // Seeded with the dispatcher's typename, so the value is non-null even when the loop
          // meets no "__typename" key.
          var ___typename: String? = typename
          loop@ while (true) {
            when (reader.selectName(responseNames)) {
              0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (___typename == null) {
            missingField(reader, "__typename")
          }
          // Only the typename is kept. Any other fields of such a photo are not stored, so writing
          // it back produces just the __typename key.
          return GetAllFamilyDataQuery.Data.Family.ChildProfile.OtherPhoto(
            typename = ___typename
          )
        }

        /**
         * Writes only "__typename". This matches the single field that readPhotoTypename keeps.
         */
        fun writePhotoTypename(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetAllFamilyDataQuery.Data.Family.ChildProfile.OtherPhoto,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        }
      }

      /**
       * Helper for the "ChildProfilePhoto" shape. Besides the typename it needs five URL strings,
       * one per key in responseNames after "__typename".
       */
      public object ChildProfilePhotoUrlsAdapter {
        private val responseNames: List<String> = listOf("__typename", "url152", "url304", "url350", "url456",
            "url700")

        /**
         * Like readPhotoTypename, the typename is seeded from the dispatcher. Each URL key fills
         * its own local, and all five URLs are required afterwards.
         */
        fun readPhotoUrls(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): GetAllFamilyDataQuery.Data.Family.ChildProfile.ImageSizesPhoto {
          // Seeding means that this check can pass before "__typename" is met in the loop. If the
          // key does appear, it overwrites the seed with the same or a newer value.
          var ___typename: String? = typename
          var _url152: String? = null
          var _url304: String? = null
          var _url350: String? = null
          var _url456: String? = null
          var _url700: String? = null
          loop@ while (true) {
            when (reader.selectName(responseNames)) {
              0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _url152 = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _url304 = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _url350 = StringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _url456 = StringAdapter.fromJson(reader, customScalarAdapters)
              5 -> _url700 = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Any URL missing from the object stops parsing in missingField, so an ImageSizesPhoto
          // always carries all five strings.
          if (___typename == null) {
            missingField(reader, "__typename")
          }
          if (_url152 == null) {
            missingField(reader, "url152")
          }
          if (_url304 == null) {
            missingField(reader, "url304")
          }
          if (_url350 == null) {
            missingField(reader, "url350")
          }
          if (_url456 == null) {
            missingField(reader, "url456")
          }
          if (_url700 == null) {
            missingField(reader, "url700")
          }
          return GetAllFamilyDataQuery.Data.Family.ChildProfile.ImageSizesPhoto(
            typename = ___typename,
            url152 = _url152,
            url304 = _url304,
            url350 = _url350,
            url456 = _url456,
            url700 = _url700
          )
        }

        /**
         * Writes the typename and then url152 through url700 in responseNames order, none of them
         * through a nullable adapter.
         */
        fun writePhotoUrls(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetAllFamilyDataQuery.Data.Family.ChildProfile.ImageSizesPhoto,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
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
    }

    /**
     * Maps one device. dorraRixId is its only optional field.
     */
    private object DeviceAdapter : Adapter<GetAllFamilyDataQuery.Data.Family.Device> {
      /**
       * Index 2 is "dorraRixId", which is read through a nullable adapter. The other five indices
       * map to required values.
       */
      private val responseNames: List<String> = listOf("id", "name", "dorraRixId", "macAddress",
          "settings", "type")

      /**
       * Reads into six locals and then checks five of them. Parsing fails on the first required
       * key that is absent, in the order id, name, macAddress, settings, type.
       */
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetAllFamilyDataQuery.Data.Family.Device {
        var _id: String? = null
        var _name: String? = null
        var _dorraRixId: String? = null
        var _macAddress: String? = null
        var _settings: JsonObject? = null
        var _type: NamedDeviceType? = null
        loop@ while (true) {
          when (reader.selectName(responseNames)) {
            0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
            // dorraRixId goes through the nullable adapter and is not checked below. An
            // absent key and a JSON null both leave it null.
            2 -> _dorraRixId = StringAdapter.nullable().fromJson(reader,
                customScalarAdapters)
            // The MAC address is kept as a plain string. Its format is not checked here.
            3 -> _macAddress = StringAdapter.fromJson(reader, customScalarAdapters)
            // settings goes through the project's JsonObjectAdapter and becomes a
            // kotlinx.serialization JsonObject, so its contents are kept as raw JSON instead of
            // typed fields.
            4 -> _settings = JsonObjectAdapter.fromJson(reader, customScalarAdapters)
            // DeviceTypeAdapter converts the JSON value into a NamedDeviceType. It is applied
            // without nullable(), so the type must be present.
            5 -> _type = DeviceTypeAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // Each check calls missingField, which throws, so the constructor below is reached only
        // when every required value is set.
        if (_id == null) {
          missingField(reader, "id")
        }
        if (_name == null) {
          missingField(reader, "name")
        }
        if (_macAddress == null) {
          missingField(reader, "macAddress")
        }
        if (_settings == null) {
          missingField(reader, "settings")
        }
        if (_type == null) {
          missingField(reader, "type")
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

      /**
       * Writes all six keys in responseNames order, using the same adapters that fromJson uses for
       * each field.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetAllFamilyDataQuery.Data.Family.Device,
      ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // dorraRixId is always written. A null value is written as an explicit JSON null through
        // the nullable adapter.
        writer.name("dorraRixId")
        StringAdapter.nullable().toJson(writer, customScalarAdapters,
            value.dorraRixId)
        writer.name("macAddress")
        StringAdapter.toJson(writer, customScalarAdapters, value.macAddress)
        writer.name("settings")
        // settings is written back through JsonObjectAdapter, so the raw JSON object returns as it
        // was stored.
        JsonObjectAdapter.toJson(writer, customScalarAdapters, value.settings)
        writer.name("type")
        DeviceTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      }
    }

    /**
     * Reads one family product entry. childProfileId may be null, and id, name, familyId and
     * product are required.
     */
    private object DorraRixAdapter :
        Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix> {
      /**
       * Index 4, "product", is the only nested object in this list, and ProductAdapter handles it.
       */
      private val responseNames: List<String> = listOf("id", "name", "childProfileId", "familyId",
          "product")

      /**
       * Collects five values and checks four of them afterwards. An entry whose product is missing
       * fails at missingField even when all its other fields are present.
       */
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetAllFamilyDataQuery.Data.Family.DorraRix {
        var _id: String? = null
        var _name: String? = null
        var _childProfileId: String? = null
        var _familyId: String? = null
        var _product: GetAllFamilyDataQuery.Data.Family.DorraRix.Product? = null
        loop@ while (true) {
          when (reader.selectName(responseNames)) {
            0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
            // childProfileId is optional in the same way as dorraRixId on Device. Absent or
            // null, it stays null.
            2 -> _childProfileId = StringAdapter.nullable().fromJson(reader,
                customScalarAdapters)
            // familyId goes through the plain StringAdapter, so it is required, unlike
            // childProfileId just above.
            3 -> _familyId = StringAdapter.fromJson(reader, customScalarAdapters)
            // obj() opens the product object for ProductAdapter. There is no nullable() here, so a
            // JSON null in place of the product cannot be read as a missing product.
            4 -> _product = ProductAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // Checked in the order id, name, familyId, product. The first one that is null stops
        // parsing with its own field name.
        if (_id == null) {
          missingField(reader, "id")
        }
        if (_name == null) {
          missingField(reader, "name")
        }
        if (_familyId == null) {
          missingField(reader, "familyId")
        }
        if (_product == null) {
          missingField(reader, "product")
        }
        return GetAllFamilyDataQuery.Data.Family.DorraRix(
          id = _id,
          name = _name,
          childProfileId = _childProfileId,
          familyId = _familyId,
          product = _product
        )
      }

      /**
       * Writes the five keys in the same order as responseNames. A null childProfileId is written
       * as an explicit JSON null.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetAllFamilyDataQuery.Data.Family.DorraRix,
      ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("childProfileId")
        StringAdapter.nullable().toJson(writer, customScalarAdapters,
            value.childProfileId)
        writer.name("familyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.familyId)
        writer.name("product")
        ProductAdapter.obj().toJson(writer, customScalarAdapters, value.product)
      }

      /**
       * Reads a product with thirteen keys. Six of them are required: __typename, slug, name,
       * mainImage, categories and availableInCountryCodes.
       */
      private object ProductAdapter :
          Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product> {
        /**
         * Indices run from 0 ("__typename") to 12 ("eshopUrl"). "class" is 11, and its value is
         * stored in the productClass property.
         */
        private val responseNames: List<String> = listOf("__typename", "slug", "name", "mainImage",
            "vendor", "categories", "manual", "faq", "video", "productLine",
            "availableInCountryCodes", "class", "eshopUrl")

        /**
         * Each key fills its local. Then six required locals are checked, and vendor, manual, faq,
         * video, productLine, class and eshopUrl may stay null.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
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
          var _class: ProductClass? = null
          var _eshopUrl: String? = null
          loop@ while (true) {
            when (reader.selectName(responseNames)) {
              // Unlike the photo and image helpers, this reader is not seeded with a typename, so
              // "__typename" must appear in the product object itself.
              0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
              // obj(true) buffers the main-image object, so ProductMainImageAdapter can read
              // __typename first. Without nullable(), a null image is not accepted.
              3 -> _mainImage = ProductMainImageAdapter.obj(true).fromJson(reader,
                  customScalarAdapters)
              4 -> _vendor = ProductVendorAdapter.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              // categories is a non-null list of non-null Category objects. An empty array gives
              // an empty list, which passes the check below.
              5 -> _categories =
                  ProductCategoryAdapter.obj().list().fromJson(reader,
                  customScalarAdapters)
              6 -> _manual = ProductManualAdapter.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              7 -> _faq = ProductFaqAdapter.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              8 -> _video = ProductVideoAdapter.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              // ProductLineAdapter turns the value into a ProductLine, and nullable() lets a JSON
              // null stay null.
              9 -> _productLine = ProductLineAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
              // A JSON array of strings. Its elements are not nullable, but an empty array is
              // accepted.
              10 -> _availableInCountryCodes =
                  StringAdapter.list().fromJson(reader, customScalarAdapters)
              // The JSON key is "class", which Kotlin does not allow as a plain identifier, so the
              // value goes to _class and then to the productClass property.
              11 -> _class = ProductClassAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
              12 -> _eshopUrl = StringAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break@loop
            }
          }
          // Only these six values are checked. The seven optional ones go into the constructor as
          // null whenever their keys are missing.
          if (_typename == null) {
            missingField(reader, "__typename")
          }
          if (_slug == null) {
            missingField(reader, "slug")
          }
          if (_name == null) {
            missingField(reader, "name")
          }
          if (_mainImage == null) {
            missingField(reader, "mainImage")
          }
          if (_categories == null) {
            missingField(reader, "categories")
          }
          if (_availableInCountryCodes == null) {
            missingField(reader, "availableInCountryCodes")
          }
          // The values map one-to-one onto properties, except that _class becomes productClass.
          return GetAllFamilyDataQuery.Data.Family.DorraRix.Product(
            typename = _typename,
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
            productClass = _class,
            eshopUrl = _eshopUrl
          )
        }

        /**
         * Writes all thirteen keys in responseNames order. Optional values go through nullable
         * adapters and are written as explicit nulls.
         */
        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
          writer.name("slug")
          StringAdapter.toJson(writer, customScalarAdapters, value.getSlug())
          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.getName())
          writer.name("mainImage")
          // Uses the same obj(true) chain as the reader, so the image is written inside its own
          // braces and through its typename-specific helper.
          ProductMainImageAdapter.obj(true).toJson(writer, customScalarAdapters,
              value.getMainImage())
          writer.name("vendor")
          ProductVendorAdapter.obj().nullable().toJson(writer, customScalarAdapters,
              value.getVendor())
          writer.name("categories")
          ProductCategoryAdapter.obj().list().toJson(writer, customScalarAdapters,
              value.categories)
          writer.name("manual")
          ProductManualAdapter.obj().nullable().toJson(writer, customScalarAdapters,
              value.manual)
          writer.name("faq")
          ProductFaqAdapter.obj().nullable().toJson(writer, customScalarAdapters,
              value.faq)
          writer.name("video")
          ProductVideoAdapter.obj().nullable().toJson(writer, customScalarAdapters,
              value.video)
          writer.name("productLine")
          ProductLineAdapter.nullable().toJson(writer, customScalarAdapters,
              value.productLine)
          writer.name("availableInCountryCodes")
          StringAdapter.list().toJson(writer, customScalarAdapters,
              value.getAvailableInCountryCodes())
          // productClass is written back under the JSON key "class", the reverse of the mapping in
          // fromJson.
          writer.name("class")
          ProductClassAdapter.nullable().toJson(writer, customScalarAdapters, value.productClass)
          writer.name("eshopUrl")
          StringAdapter.nullable().toJson(writer, customScalarAdapters, value.eshopUrl)
        }

        /**
         * Reads a category that holds a single required "slug" string. Any other key ends the
         * loop.
         */
        private object ProductCategoryAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Category> {
          private val responseNames: List<String> = listOf("slug")

          /**
           * A category object without "slug" fails in missingField.
           */
          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Category {
            var _slug: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (_slug == null) {
              missingField(reader, "slug")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Category(
              slug = _slug
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Category,
          ) {
            writer.name("slug")
            StringAdapter.toJson(writer, customScalarAdapters, value.getSlug())
          }
        }

        /**
         * Reads the FAQ object. Both url and versionHash are required when the object is present.
         * The product itself may have no FAQ, through nullable() in ProductAdapter.
         */
        private object ProductFaqAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Faq> {
          private val responseNames: List<String> = listOf("url", "versionHash")

          /**
           * Fills url and versionHash from indices 0 and 1, and then requires both of them.
           */
          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Faq {
            var _url: String? = null
            var _versionHash: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _versionHash = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (_url == null) {
              missingField(reader, "url")
            }
            if (_versionHash == null) {
              missingField(reader, "versionHash")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Faq(
              url = _url,
              versionHash = _versionHash
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Faq,
          ) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.getUrl())
            writer.name("versionHash")
            StringAdapter.toJson(writer, customScalarAdapters, value.versionHash)
          }
        }

        /**
         * Dispatches on __typename. The typename "Image" yields ImageSizesMainImage with five
         * URLs, and any other typename yields OtherMainImage, which holds only the typename.
         */
        private object ProductMainImageAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.MainImage> {
          /**
           * Expects to run inside the buffered object that ProductAdapter opens with obj(true), so
           * readTypename can reach __typename before the chosen helper reads the rest.
           */
          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.MainImage {
            // The concrete image shape is chosen by the GraphQL __typename.
            val __typename = reader.readTypename()
            // The match is on the exact string. A typename such as "Video" goes to readOtherImage
            // and keeps only that typename.
            return when(__typename)  {
              "Image" -> ProductImageAdapter.readImage(reader, customScalarAdapters, __typename)
              else -> ProductOtherImageAdapter.readOtherImage(reader, customScalarAdapters,
                  __typename)
            }
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.MainImage,
          ) {
            // Picks the writer from the runtime class of the value, mirroring the two read
            // branches.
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
         * Reads the manual object. It has the same two required keys as the FAQ and video objects,
         * and it is optional on the product.
         */
        private object ProductManualAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Manual> {
          private val responseNames: List<String> = listOf("url", "versionHash")

          /**
           * Reads url at index 0 and versionHash at index 1, and requires both.
           */
          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Manual {
            var _url: String? = null
            var _versionHash: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _versionHash = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (_url == null) {
              missingField(reader, "url")
            }
            if (_versionHash == null) {
              missingField(reader, "versionHash")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Manual(
              url = _url,
              versionHash = _versionHash
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Manual,
          ) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.getUrl())
            writer.name("versionHash")
            StringAdapter.toJson(writer, customScalarAdapters, value.versionHash)
          }
        }

        /**
         * Reads the vendor object, with slug and name both required. A null vendor is handled
         * earlier by nullable() in ProductAdapter.
         */
        private object ProductVendorAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Vendor> {
          private val responseNames: List<String> = listOf("slug", "name")

          /**
           * Both keys must be present. A vendor object that has only "slug" fails on "name".
           */
          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Vendor {
            var _slug: String? = null
            var _name: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (_slug == null) {
              missingField(reader, "slug")
            }
            if (_name == null) {
              missingField(reader, "name")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Vendor(
              slug = _slug,
              name = _name
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Vendor,
          ) {
            writer.name("slug")
            StringAdapter.toJson(writer, customScalarAdapters, value.getSlug())
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.getName())
          }
        }

        /**
         * Reads the video object. Its layout and rules match the manual and FAQ objects: url and
         * versionHash are required.
         */
        private object ProductVideoAdapter :
            Adapter<GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Video> {
          private val responseNames: List<String> = listOf("url", "versionHash")

          /**
           * Reads url at index 0 and versionHash at index 1, and requires both.
           */
          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Video {
            var _url: String? = null
            var _versionHash: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _versionHash = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (_url == null) {
              missingField(reader, "url")
            }
            if (_versionHash == null) {
              missingField(reader, "versionHash")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Video(
              url = _url,
              versionHash = _versionHash
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.Video,
          ) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.getUrl())
            writer.name("versionHash")
            StringAdapter.toJson(writer, customScalarAdapters, value.versionHash)
          }
        }

        /**
         * Helper for main images with the typename "Image". It holds a typename and five required
         * URL strings.
         */
        public object ProductImageAdapter {
          private val responseNames: List<String> = listOf("__typename", "url152", "url304", "url350",
              "url456", "url700")

          /**
           * Starts from the typename that ProductMainImageAdapter has already read. A later
           * "__typename" key overwrites it, and each URL key fills its own local.
           */
          fun readImage(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): GetAllFamilyDataQuery.Data.Family.DorraRix.Product.ImageSizesMainImage {
            // Seeded, so the typename check below passes even when the loop meets no "__typename"
            // key.
            var ___typename: String? = typename
            var _url152: String? = null
            var _url304: String? = null
            var _url350: String? = null
            var _url456: String? = null
            var _url700: String? = null
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _url152 = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _url304 = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _url350 = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _url456 = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _url700 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // Any of the five URLs missing stops parsing, so an ImageSizesMainImage always carries
            // all five.
            if (___typename == null) {
              missingField(reader, "__typename")
            }
            if (_url152 == null) {
              missingField(reader, "url152")
            }
            if (_url304 == null) {
              missingField(reader, "url304")
            }
            if (_url350 == null) {
              missingField(reader, "url350")
            }
            if (_url456 == null) {
              missingField(reader, "url456")
            }
            if (_url700 == null) {
              missingField(reader, "url700")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.ImageSizesMainImage(
              typename = ___typename,
              url152 = _url152,
              url304 = _url304,
              url350 = _url350,
              url456 = _url456,
              url700 = _url700
            )
          }

          /**
           * Writes the typename and then url152 through url700, the same order as responseNames.
           */
          fun writeImage(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.ImageSizesMainImage,
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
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
         * Helper for main images whose typename is not "Image". It keeps and writes only the
         * typename.
         */
        public object ProductOtherImageAdapter {
          private val responseNames: List<String> = listOf("__typename")

          /**
           * Seeded with the dispatcher's typename. Only a "__typename" key is read, and the first
           * other key ends the loop.
           */
          fun readOtherImage(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): GetAllFamilyDataQuery.Data.Family.DorraRix.Product.OtherMainImage {
            var ___typename: String? = typename
            loop@ while (true) {
              when (reader.selectName(responseNames)) {
                0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (___typename == null) {
              missingField(reader, "__typename")
            }
            return GetAllFamilyDataQuery.Data.Family.DorraRix.Product.OtherMainImage(
              typename = ___typename
            )
          }

          /**
           * Writes just "__typename", so writing an OtherMainImage back produces an object with
           * that single key.
           */
          fun writeOtherImage(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetAllFamilyDataQuery.Data.Family.DorraRix.Product.OtherMainImage,
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
          }
        }
      }
    }
  }
}
