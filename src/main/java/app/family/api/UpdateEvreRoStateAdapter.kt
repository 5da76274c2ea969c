/*
 * Converts the response of UpdateEvreRoStateMutation between the reader and writer objects passed
 * in and the generated Data classes, using one adapter object for each nested type. Reading goes
 * from the top down. Each b override gathers fields into nullable locals inside a loop whose
 * branch indices follow the order of that object's RESPONSE_NAMES, passes each required field
 * still null to r4.f_2.a under its key, and only then builds the data class. Writing mirrors this:
 * each write method passes every key to writer.G0, then hands the value to that field's adapter,
 * in RESPONSE_NAMES order. Scene images are the only polymorphic spot, where a typename read up
 * front chooses between two read/write pairs.
 */
package app.family.api

import app.adapter.OffsetDateTimeAdapter
import app.graphql.operations.UpdateEvreRoStateMutation

/**
 * Adapter for the mutation's response root. Its only field, updateEvreRoState, is
 * required, and the whole nested tree below is read and written by the private objects in this
 * file.
 */
object UpdateEvreRoStateAdapter : r4.a_2<UpdateEvreRoStateMutation.Data> {
  /**
   * Reads the root object. The only index it handles is 0, for updateEvreRoState, which is parsed
   * by EvreRoStateData inside the r4.b_2.d wrapper; any other index breaks out of the loop. A
   * field still null after the loop is passed to r4.f_2.a before the Data is built.
   */
  override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
      : UpdateEvreRoStateMutation.Data {
    // Starts as null so the check after the loop can tell whether the field was ever assigned. If
    // index 0 comes up twice, the second parse replaces the first.
    var _updateEvreRoState: UpdateEvreRoStateMutation.Data.UpdatedHandleState? =
        null

    // The loop has no condition of its own. It runs until reader.M1 returns a value other than 0,
    // which falls into the else branch and its break.
    while (true) {
      when (reader.M1(RESPONSE_NAMES)) {
        0 -> _updateEvreRoState =
            r4.b_2.d(EvreRoStateData, false, 1, null).b(reader, customScalarAdapters)

        else -> break
      }
    }
    // Only a field still null here reaches r4.f_2.a, and it is named by its response key rather
    // than the Kotlin variable. Every adapter below repeats this pattern, reporting typeName under
    // the key __typename.
    if (_updateEvreRoState == null) {
      r4.f_2.a(reader, "updateEvreRoState")
    }

    return UpdateEvreRoStateMutation.Data(updateEvreRoState =
        _updateEvreRoState)
  }

  /**
   * Writes the root as a single key. value.updateEvreRoState goes through the same
   * r4.b_2.d(EvreRoStateData, ...) wrapper used for reading, so both directions share one adapter
   * chain.
   */
  override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
      value: UpdateEvreRoStateMutation.Data) {

    writer.G0("updateEvreRoState")
    r4.b_2.d(EvreRoStateData, false, 1, null).a(writer, customScalarAdapters,
        value.updateEvreRoState)
  }

  /**
   * Positions in this list drive the when in b, so entry 0 must stay updateEvreRoState. Every
   * nested object that loops over keys declares its own RESPONSE_NAMES, and that list shadows this
   * one inside it. If a nested list were deleted, the code would still compile, but that object's
   * loop would bind to an outer list with different indices.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "updateEvreRoState"
  )

  /**
   * Adapter for UpdatedHandleState, the object under updateEvreRoState. It owns the element
   * adapters for scenes, favorites and the three category lists, and it reads lastSyncAt through
   * OffsetDateTimeAdapter instead of a member of r4.b_2.
   */
  private object EvreRoStateData :
      r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState> {
    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
        : UpdateEvreRoStateMutation.Data.UpdatedHandleState {
      // typeName, id and lastSyncAt hold single values. The five List locals each receive a whole
      // list at once, read through r4.b_2.a wrapped around that list's element adapter.
      var typeName: String? = null
      var id: String? = null
      var scenes: List<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene>? = null
      var favorites:
          List<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Favorite>? = null
      var categorySoothing:
          List<UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategorySoothing>? = null
      var categoryEntertaining:
          List<UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategoryEntertaining>? =
              null
      var categoryNone:
          List<UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategoryNone>? = null
      var lastSyncAt: java.time.OffsetDateTime? = null

      // Branch indices 0 to 7 line up with RESPONSE_NAMES: index 2 is scenes and index 7 is
      // lastSyncAt. A new key needs both a list entry and a branch with the matching index;
      // otherwise the new branch stores the wrong field.
      while (true) {
        when (reader.M1(RESPONSE_NAMES)) {
          0 -> typeName = r4.b_2.a.b(reader, customScalarAdapters)

          1 -> id = r4.b_2.a.b(reader, customScalarAdapters)

          // Each element of scenes goes through Scene inside r4.b_2.d, and the list as a whole
          // through r4.b_2.a. The other list fields follow the same two-level pattern with their
          // own element adapter.
          2 -> scenes = r4.b_2.a(r4.b_2.d(Scene, false, 1, null)).b(reader, customScalarAdapters)

          3 -> favorites = r4.b_2.a(r4.b_2.d(Favorite, false, 1, null)).b(reader,
              customScalarAdapters)

          4 -> categorySoothing =
              r4.b_2.a(r4.b_2.d(CategorySoothing, false, 1, null)).b(reader,
              customScalarAdapters)

          5 -> categoryEntertaining =
              r4.b_2.a(r4.b_2.d(CategoryEntertaining, false, 1, null)).b(reader,
              customScalarAdapters)

          6 -> categoryNone = r4.b_2.a(r4.b_2.d(CategoryNone, false, 1, null)).b(reader,
              customScalarAdapters)

          // This custom scalar is read with OffsetDateTimeAdapter.b, which receives the same
          // customScalarAdapters passed down to every other field.
          7 -> lastSyncAt = OffsetDateTimeAdapter.b(reader, customScalarAdapters)

          else -> break
        }
      }
      // All eight fields of this type are checked. Unlike Scene.image or the Light variants, none
      // of them can be missing without reaching r4.f_2.a, and typeName is reported under the key
      // __typename.
      if (typeName == null) {
        r4.f_2.a(reader, "__typename")
      }
      if (id == null) {
        r4.f_2.a(reader, "id")
      }
      if (scenes == null) {
        r4.f_2.a(reader, "scenes")
      }
      if (favorites == null) {
        r4.f_2.a(reader, "favorites")
      }
      if (categorySoothing == null) {
        r4.f_2.a(reader, "categorySoothing")
      }
      if (categoryEntertaining == null) {
        r4.f_2.a(reader, "categoryEntertaining")
      }
      if (categoryNone == null) {
        r4.f_2.a(reader, "categoryNone")
      }
      if (lastSyncAt == null) {
        r4.f_2.a(reader, "lastSyncAt")
      }

      // Each key assigns only its own local, so the order in which keys arrive does not change the
      // result. If a key repeats, its last value wins.
      return UpdateEvreRoStateMutation.Data.UpdatedHandleState(
        typename = typeName,
        id = id,
        scenes = scenes,
        favorites = favorites,
        categorySoothing = categorySoothing,
        categoryEntertaining = categoryEntertaining,
        categoryNone = categoryNone,
        lastSyncAt = lastSyncAt
      )
    }

    // Writes all eight keys in RESPONSE_NAMES order. Lists are written with d on the r4.b_2.a
    // wrapper, while reading used b. lastSyncAt goes through writeOffsetDateTime, not the b used
    // to read it.
    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
        value: UpdateEvreRoStateMutation.Data.UpdatedHandleState) {

      writer.G0("__typename")
      r4.b_2.a.a(writer, customScalarAdapters, value.typename)

      writer.G0("id")
      r4.b_2.a.a(writer, customScalarAdapters, value.id)

      writer.G0("scenes")
      r4.b_2.a(r4.b_2.d(Scene, false, 1, null)).d(writer, customScalarAdapters, value.scenes)

      writer.G0("favorites")
      r4.b_2.a(r4.b_2.d(Favorite, false, 1, null)).d(writer, customScalarAdapters,
          value.favorites)

      writer.G0("categorySoothing")
      r4.b_2.a(r4.b_2.d(CategorySoothing, false, 1, null)).d(writer, customScalarAdapters,
          value.categorySoothing)

      writer.G0("categoryEntertaining")
      r4.b_2.a(r4.b_2.d(CategoryEntertaining, false, 1, null)).d(writer, customScalarAdapters,
          value.categoryEntertaining)

      writer.G0("categoryNone")
      r4.b_2.a(r4.b_2.d(CategoryNone, false, 1, null)).d(writer, customScalarAdapters,
          value.categoryNone)

      writer.G0("lastSyncAt")
      OffsetDateTimeAdapter.writeOffsetDateTime(writer, customScalarAdapters, value.lastSyncAt)
    }

    // Entry order is what the when in b depends on: __typename is index 0, id is 1, scenes is 2,
    // and so on up to lastSyncAt at 7.
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "scenes",
      "favorites",
      "categorySoothing",
      "categoryEntertaining",
      "categoryNone",
      "lastSyncAt"
    )

    // Adapter for one element of the scenes list. Its fields mix a plain string id, four nested
    // objects and the custom timestamp, and image is the only one it lets stay null.
    private object Scene : r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene> {
      override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
          : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene {
        var id: String? = null
        // icon, namedType and preset are nested objects read through r4.b_2.d alone. image adds an
        // outer r4.b_2.b wrapper, and it is also the one field with no null check after the loop.
        var icon: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Icon? = null
        var image: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Image2? = null
        var lastSyncAt: java.time.OffsetDateTime? = null
        var namedType:
            UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType? = null
        var preset: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset? = null

        // Same loop shape as above, with indices taken from Scene's own RESPONSE_NAMES and not
        // from the list in EvreRoStateData.
        while (true) {
          when (reader.M1(RESPONSE_NAMES)) {
            0 -> id = r4.b_2.a.b(reader, customScalarAdapters)

            1 -> icon = r4.b_2.d(SceneIcon, false, 1, null).b(reader, customScalarAdapters)

            // image is read by SceneImageAdapter, which picks between two Image2 classes. In this
            // file, the outer r4.b_2.b wrapper appears only on fields that are later left
            // unchecked.
            2 -> image = r4.b_2.b(r4.b_2.d(SceneImageAdapter, false, 1, null)).b(reader,
                customScalarAdapters)

            3 -> lastSyncAt = OffsetDateTimeAdapter.b(reader, customScalarAdapters)

            4 -> namedType = r4.b_2.d(NamedType, false, 1, null).b(reader, customScalarAdapters)

            5 -> preset = r4.b_2.d(Preset, false, 1, null).b(reader, customScalarAdapters)

            else -> break
          }
        }
        // Five of the six fields are checked here. image is skipped, so a scene whose image key
        // never matched is built with image = null, while a missing icon sends "icon" to r4.f_2.a.
        if (id == null) {
          r4.f_2.a(reader, "id")
        }
        if (icon == null) {
          r4.f_2.a(reader, "icon")
        }
        if (lastSyncAt == null) {
          r4.f_2.a(reader, "lastSyncAt")
        }
        if (namedType == null) {
          r4.f_2.a(reader, "namedType")
        }
        if (preset == null) {
          r4.f_2.a(reader, "preset")
        }

        return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene(
          id = id,
          icon = icon,
          image = image,
          lastSyncAt = lastSyncAt,
          namedType = namedType,
          preset = preset
        )
      }

      // Writes six keys in RESPONSE_NAMES order. image is passed to its r4.b_2.b wrapper even when
      // it holds null, with no null check of its own here.
      override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
          value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene) {

        writer.G0("id")
        r4.b_2.a.a(writer, customScalarAdapters, value.id)

        writer.G0("icon")
        r4.b_2.d(SceneIcon, false, 1, null).a(writer, customScalarAdapters, value.icon)

        writer.G0("image")
        r4.b_2.b(r4.b_2.d(SceneImageAdapter, false, 1, null)).a(writer, customScalarAdapters,
            value.image)

        writer.G0("lastSyncAt")
        OffsetDateTimeAdapter.writeOffsetDateTime(writer, customScalarAdapters, value.lastSyncAt)

        writer.G0("namedType")
        r4.b_2.d(NamedType, false, 1, null).a(writer, customScalarAdapters, value.namedType)

        writer.G0("preset")
        r4.b_2.d(Preset, false, 1, null).a(writer, customScalarAdapters, value.preset)
      }

      // Index order is id 0, icon 1, image 2, lastSyncAt 3, namedType 4, preset 5, matching the
      // branches in b.
      private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "icon",
        "image",
        "lastSyncAt",
        "namedType",
        "preset"
      )

      // Reads the icon object, keeping only id. Any index other than 0 breaks out of its loop, and
      // a missing id is passed to r4.f_2.a.
      private object SceneIcon :
          r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Icon> {
        override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
            : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Icon {
          var id: String? = null

          while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
              0 -> id = r4.b_2.a.b(reader, customScalarAdapters)

              else -> break
            }
          }
          if (id == null) {
            r4.f_2.a(reader, "id")
          }

          return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Icon(
            id = id
          )
        }

        override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
            value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Icon) {

          writer.G0("id")
          r4.b_2.a.a(writer, customScalarAdapters, value.id)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
          "id"
        )
      }

      // Dispatches Image2 values to SoothingSceneImage or GenericSceneImage. Those two are not
      // r4.a_2 adapters themselves; they are plain read/write pairs that take the typename as an
      // argument. This object has no RESPONSE_NAMES because it runs no key loop of its own.
      private object SceneImageAdapter :
          r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Image2> {
        override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
            : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Image2 {
          // The object's __typename selects which image variant is read.
          val typename = v4.g_2.a(reader)
          // Only the exact string "EvreRoSceneImage" selects the sized variant. Every
          // other typename, including one this code has never seen, falls back to the generic
          // variant, which keeps only __typename and id.
          return when (typename) {
            "EvreRoSceneImage" -> SoothingSceneImage.read(reader, customScalarAdapters,
                typename)
            else -> GenericSceneImage.read(reader, customScalarAdapters, typename)
          }
        }

        /**
         * Writing chooses by the runtime class of value, not by its typename. An ImageSizesImage
         * goes to SoothingSceneImage.write and an OtherImage to GenericSceneImage.write, whatever
         * string either one holds in typename.
         */
        override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
            value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Image2) {

          when (value) {
            is UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.ImageSizesImage -> SoothingSceneImage.write(writer, customScalarAdapters, value)

            is UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.OtherImage ->
                GenericSceneImage.write(writer, customScalarAdapters, value)
          }
        }
      }

      // Reads and writes the ImageSizesImage variant: __typename, id and five url strings. Unlike
      // its sibling adapters it has no private modifier, but it still sits inside the private
      // Scene object.
      object SoothingSceneImage {
        /**
         * Expects the typename already obtained by SceneImageAdapter.b. Because typeName is seeded
         * with that value, the __typename check below passes even when no __typename key is
         * matched in the loop, and a matched one overwrites the seed.
         */
        fun read(reader: v4.f_2, customScalarAdapters: r4.k_2,
            typename: String):
            UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.ImageSizesImage {
          var typeName: String? = typename
          var id: String? = null
          var url152: String? = null
          var url304: String? = null
          var url350: String? = null
          var url456: String? = null
          var url700: String? = null

          // Branch indices 0 to 6 follow RESPONSE_NAMES: __typename at 0, id at 1, then url152 at
          // 2 through url700 at 6.
          while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
              0 -> typeName = r4.b_2.a.b(reader, customScalarAdapters)

              1 -> id = r4.b_2.a.b(reader, customScalarAdapters)

              2 -> url152 = r4.b_2.a.b(reader, customScalarAdapters)

              3 -> url304 = r4.b_2.a.b(reader, customScalarAdapters)

              4 -> url350 = r4.b_2.a.b(reader, customScalarAdapters)

              5 -> url456 = r4.b_2.a.b(reader, customScalarAdapters)

              6 -> url700 = r4.b_2.a.b(reader, customScalarAdapters)

              else -> break
            }
          }
          if (typeName == null) {
            r4.f_2.a(reader, "__typename")
          }
          if (id == null) {
            r4.f_2.a(reader, "id")
          }
          // Each url field is checked on its own. A response with url152 but no url304 passes the
          // url152 check and sends "url304" to r4.f_2.a.
          if (url152 == null) {
            r4.f_2.a(reader, "url152")
          }
          if (url304 == null) {
            r4.f_2.a(reader, "url304")
          }
          if (url350 == null) {
            r4.f_2.a(reader, "url350")
          }
          if (url456 == null) {
            r4.f_2.a(reader, "url456")
          }
          if (url700 == null) {
            r4.f_2.a(reader, "url700")
          }

          return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.ImageSizesImage(
            typename = typeName,
            id = id,
            url152 = url152,
            url304 = url304,
            url350 = url350,
            url456 = url456,
            url700 = url700
          )
        }

        /**
         * Writes the seven keys in RESPONSE_NAMES order, starting with __typename from
         * value.typename. The string written is whatever the object carries, since
         * SceneImageAdapter.a chose this method by class alone.
         */
        fun write(writer: v4.h_2, customScalarAdapters: r4.k_2,
            value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.ImageSizesImage) {

          writer.G0("__typename")
          r4.b_2.a.a(writer, customScalarAdapters, value.typename)

          writer.G0("id")
          r4.b_2.a.a(writer, customScalarAdapters, value.id)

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

        private val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "id",
          "url152",
          "url304",
          "url350",
          "url456",
          "url700"
        )
      }

      // Variant for OtherImage, keeping only __typename and id. It follows the same seeding rule
      // as SoothingSceneImage: the typename argument fills typeName before the loop, and a matched
      // __typename key replaces it.
      object GenericSceneImage {
        fun read(reader: v4.f_2, customScalarAdapters: r4.k_2,
            typename: String):
            UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.OtherImage {
          var typeName: String? = typename
          var id: String? = null

          // Only indices 0 and 1 are handled, and any other index breaks out. Keys that this
          // object has no branch for, such as the url keys of the sized variant, are not stored.
          while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
              0 -> typeName = r4.b_2.a.b(reader, customScalarAdapters)

              1 -> id = r4.b_2.a.b(reader, customScalarAdapters)

              else -> break
            }
          }
          if (typeName == null) {
            r4.f_2.a(reader, "__typename")
          }
          if (id == null) {
            r4.f_2.a(reader, "id")
          }

          return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.OtherImage(
            typename = typeName,
            id = id
          )
        }

        /**
         * Writes only __typename and id, so an OtherImage goes out with exactly those two keys.
         */
        fun write(writer: v4.h_2, customScalarAdapters: r4.k_2,
            value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.OtherImage) {

          writer.G0("__typename")
          r4.b_2.a.a(writer, customScalarAdapters, value.typename)

          writer.G0("id")
          r4.b_2.a.a(writer, customScalarAdapters, value.id)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "id"
        )
      }

      // Holds two alternatives, custom and predefined, and checks neither after the loop. A
      // namedType can therefore come back with both null, with one set, or with both set if both
      // keys match; the code accepts every one of these combinations.
      private object NamedType :
          r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType> {
        override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
            : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType {
          var custom:
              UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType.Custom? = null
          var predefined:
              UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType.Predefined?
              = null

          while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
              0 -> custom =
                  r4.b_2.b(r4.b_2.d(CustomNamedType, false, 1, null)).b(reader,
                  customScalarAdapters)

              1 -> predefined =
                  r4.b_2.b(r4.b_2.d(PredefinedNamedType, false, 1, null)).b(reader,
                  customScalarAdapters)

              else -> break
            }
          }

          // Returned with no null checks, unlike the adapters around it, so the required namedType
          // field of Scene can hold a NamedType whose contents are all null.
          return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType(
            custom = custom,
            predefined = predefined
          )
        }

        /**
         * Both keys are written every time, each through its r4.b_2.b wrapper, even when the field
         * is null.
         */
        override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
            value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType) {

          writer.G0("custom")
          r4.b_2.b(r4.b_2.d(CustomNamedType, false, 1, null)).a(writer, customScalarAdapters,
              value.custom)

          writer.G0("predefined")
          r4.b_2.b(r4.b_2.d(PredefinedNamedType, false, 1, null)).a(writer,
              customScalarAdapters, value.predefined)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
          "custom",
          "predefined"
        )

        /**
         * Reads a custom name. name is required and is the only key this object stores.
         */
        private object CustomNamedType :
            r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType.Custom>
            {
          override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
              : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType.Custom {
            var name: String? = null

            while (true) {
              when (reader.M1(RESPONSE_NAMES)) {
                0 -> name = r4.b_2.a.b(reader, customScalarAdapters)

                else -> break
              }
            }
            if (name == null) {
              r4.f_2.a(reader, "name")
            }

            return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType.Custom(
              name = name
            )
          }

          override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
              value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType.Custom) {

            writer.G0("name")
            r4.b_2.a.a(writer, customScalarAdapters, value.name)
          }

          private val RESPONSE_NAMES: List<String> = listOf(
            "name"
          )
        }

        /**
         * Reads a predefined type by id. id is required and is the only key this object stores.
         */
        private object PredefinedNamedType :
            r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType.Predefined>
            {
          override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
              : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType.Predefined {
            var id: String? = null

            while (true) {
              when (reader.M1(RESPONSE_NAMES)) {
                0 -> id = r4.b_2.a.b(reader, customScalarAdapters)

                else -> break
              }
            }
            if (id == null) {
              r4.f_2.a(reader, "id")
            }

            return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType.Predefined(
              id = id
            )
          }

          override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
              value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.NamedType.Predefined)
              {

            writer.G0("id")
            r4.b_2.a.a(writer, customScalarAdapters, value.id)
          }

          private val RESPONSE_NAMES: List<String> = listOf(
            "id"
          )
        }
      }

      // Adapter for a scene's preset: an Int presetNumber plus five nested settings objects. All
      // six fields are required here, even though Light itself accepts every one of its variants
      // as absent.
      private object Preset :
          r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset> {
        override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
            : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset {
          var presetNumber: Int? = null
          var light:
              UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light? = null
          var brightness:
              UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Brightness? =
                  null
          var song: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Song?
              = null
          var gain: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Gain? =
              null
          var timer: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Timer?
              = null

          // Index order is presetNumber 0, light 1, brightness 2, song 3, gain 4, timer 5.
          // presetNumber is the only Int read directly; brightness, gain, song and timer each wrap
          // their Int in a one-field object.
          while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
              0 -> presetNumber = r4.b_2.b.b(reader, customScalarAdapters)

              1 -> light = r4.b_2.d(Light, false, 1, null).b(reader, customScalarAdapters)

              2 -> brightness = r4.b_2.d(Brightness, false, 1, null).b(reader, customScalarAdapters)

              3 -> song = r4.b_2.d(Song, false, 1, null).b(reader, customScalarAdapters)

              4 -> gain = r4.b_2.d(Gain, false, 1, null).b(reader, customScalarAdapters)

              5 -> timer = r4.b_2.d(Timer, false, 1, null).b(reader, customScalarAdapters)

              else -> break
            }
          }
          // Every field is checked. A preset missing, for example, song sends "song" to r4.f_2.a,
          // while the five others pass.
          if (presetNumber == null) {
            r4.f_2.a(reader, "presetNumber")
          }
          if (light == null) {
            r4.f_2.a(reader, "light")
          }
          if (brightness == null) {
            r4.f_2.a(reader, "brightness")
          }
          if (song == null) {
            r4.f_2.a(reader, "song")
          }
          if (gain == null) {
            r4.f_2.a(reader, "gain")
          }
          if (timer == null) {
            r4.f_2.a(reader, "timer")
          }

          return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset(
            presetNumber = presetNumber,
            light = light,
            brightness = brightness,
            song = song,
            gain = gain,
            timer = timer
          )
        }

        /**
         * Writes the six keys in RESPONSE_NAMES order. presetNumber uses r4.b_2.b, the same member
         * used to read it.
         */
        override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
            value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset) {

          writer.G0("presetNumber")
          r4.b_2.b.a(writer, customScalarAdapters, value.presetNumber)

          writer.G0("light")
          r4.b_2.d(Light, false, 1, null).a(writer, customScalarAdapters, value.light)

          writer.G0("brightness")
          r4.b_2.d(Brightness, false, 1, null).a(writer, customScalarAdapters, value.brightness)

          writer.G0("song")
          r4.b_2.d(Song, false, 1, null).a(writer, customScalarAdapters, value.song)

          writer.G0("gain")
          r4.b_2.d(Gain, false, 1, null).a(writer, customScalarAdapters, value.gain)

          writer.G0("timer")
          r4.b_2.d(Timer, false, 1, null).a(writer, customScalarAdapters, value.timer)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
          "presetNumber",
          "light",
          "brightness",
          "song",
          "gain",
          "timer"
        )

        /**
         * Reads the light setting as seven nullable variants: off, effect, four palette-based
         * patterns (colorPattern, thickPattern, gradient, mirrored) and uniformColor with a single
         * color. None is checked after the loop, so the built Light can have any number of them
         * set, zero included.
         */
        private object Light :
            r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light> {
          override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
              : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light {
            var off:
                UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Off? =
                    null
            var effect:
                UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Effect? =
                    null
            var colorPattern:
                UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ColorPattern?
                = null
            var thickPattern:
                UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ThickPattern?
                    = null
            var gradient:
                UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Gradient?
                    = null
            var mirrored:
                UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Mirrored?
                    = null
            var uniformColor:
                UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.UniformColor?
                    = null

            // Indices run off 0, effect 1, colorPattern 2, thickPattern 3, gradient 4, mirrored 5,
            // uniformColor 6. Each variant goes through r4.b_2.b around r4.b_2.d, the same
            // wrapping used for the other unchecked fields in this file.
            while (true) {
              when (reader.M1(RESPONSE_NAMES)) {
                0 -> off =
                    r4.b_2.b(r4.b_2.d(Off, false, 1, null)).b(reader, customScalarAdapters)

                1 -> effect =
                    r4.b_2.b(r4.b_2.d(Effect, false, 1, null)).b(reader, customScalarAdapters)

                2 -> colorPattern =
                    r4.b_2.b(r4.b_2.d(ColorPattern, false, 1, null)).b(reader,
                    customScalarAdapters)

                3 -> thickPattern =
                    r4.b_2.b(r4.b_2.d(ThickPattern, false, 1, null)).b(reader,
                    customScalarAdapters)

                4 -> gradient =
                    r4.b_2.b(r4.b_2.d(Gradient, false, 1, null)).b(reader, customScalarAdapters)

                5 -> mirrored =
                    r4.b_2.b(r4.b_2.d(Mirrored, false, 1, null)).b(reader, customScalarAdapters)

                6 -> uniformColor =
                    r4.b_2.b(r4.b_2.d(UniformColor, false, 1, null)).b(reader,
                    customScalarAdapters)

                else -> break
              }
            }

            // No null checks come before this, so a light with no matching key is built with all
            // seven fields null.
            return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light(
              off = off,
              effect = effect,
              colorPattern = colorPattern,
              thickPattern = thickPattern,
              gradient = gradient,
              mirrored = mirrored,
              uniformColor = uniformColor
            )
          }

          // All seven keys are written every time, each through the same wrapper pair used in b.
          // Null variants are handed to the wrapper rather than skipped here.
          override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
              value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light) {

            writer.G0("off")
            r4.b_2.b(r4.b_2.d(Off, false, 1, null)).a(writer, customScalarAdapters, value.off)

            writer.G0("effect")
            r4.b_2.b(r4.b_2.d(Effect, false, 1, null)).a(writer, customScalarAdapters,
                value.effect)

            writer.G0("colorPattern")
            r4.b_2.b(r4.b_2.d(ColorPattern, false, 1, null)).a(writer, customScalarAdapters,
                value.colorPattern)

            writer.G0("thickPattern")
            r4.b_2.b(r4.b_2.d(ThickPattern, false, 1, null)).a(writer, customScalarAdapters,
                value.thickPattern)

            writer.G0("gradient")
            r4.b_2.b(r4.b_2.d(Gradient, false, 1, null)).a(writer, customScalarAdapters,
                value.gradient)

            writer.G0("mirrored")
            r4.b_2.b(r4.b_2.d(Mirrored, false, 1, null)).a(writer, customScalarAdapters,
                value.mirrored)

            writer.G0("uniformColor")
            r4.b_2.b(r4.b_2.d(UniformColor, false, 1, null)).a(writer, customScalarAdapters,
                value.uniformColor)
          }

          private val RESPONSE_NAMES: List<String> = listOf(
            "off",
            "effect",
            "colorPattern",
            "thickPattern",
            "gradient",
            "mirrored",
            "uniformColor"
          )

          // Off holds only a Boolean, read from the key _dummy into the Kotlin field dummy. That
          // field is not checked, so Off can be built with dummy = null.
          private object Off :
              r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Off>
              {
            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Off {
              var dummy: Boolean? = null

              while (true) {
                when (reader.M1(RESPONSE_NAMES)) {
                  // The Boolean is read with r4.b_2.l, which appears nowhere else in this file.
                  0 -> dummy = r4.b_2.l.b(reader, customScalarAdapters)

                  else -> break
                }
              }

              return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Off(
                dummy = dummy
              )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Off)
                {

              // The key written is _dummy with the underscore, matching RESPONSE_NAMES rather than
              // the property name dummy. Renaming one without the other breaks the match between
              // reading and writing.
              writer.G0("_dummy")
              r4.b_2.l.a(writer, customScalarAdapters, value.dummy)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "_dummy"
            )
          }

          // Effect stores two required Ints, effectNumber and speed, with no bounds applied here.
          // Whatever r4.b_2.b produces is kept as it is.
          private object Effect :
              r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Effect>
              {
            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Effect {
              var effectNumber: Int? = null
              var speed: Int? = null

              while (true) {
                when (reader.M1(RESPONSE_NAMES)) {
                  // Index 0 is effectNumber and index 1 is speed, matching the two entries of this
                  // object's RESPONSE_NAMES.
                  0 -> effectNumber = r4.b_2.b.b(reader, customScalarAdapters)

                  1 -> speed = r4.b_2.b.b(reader, customScalarAdapters)

                  else -> break
                }
              }
              if (effectNumber == null) {
                r4.f_2.a(reader, "effectNumber")
              }
              if (speed == null) {
                r4.f_2.a(reader, "speed")
              }

              return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Effect(
                effectNumber = effectNumber,
                speed = speed
              )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Effect)
                {

              writer.G0("effectNumber")
              r4.b_2.b.a(writer, customScalarAdapters, value.effectNumber)

              writer.G0("speed")
              r4.b_2.b.a(writer, customScalarAdapters, value.speed)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "effectNumber",
              "speed"
            )
          }

          // A pattern with a required palette list, read through r4.b_2.a wrapped around
          // ColorPatternRgb. An empty list passes the check below, because only null is sent to
          // r4.f_2.a.
          private object ColorPattern :
              r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ColorPattern>
              {
            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                :
                UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ColorPattern
                {
              var palette:
                  List<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ColorPattern.Palette>?
                      = null

              while (true) {
                when (reader.M1(RESPONSE_NAMES)) {
                  0 -> palette =
                      r4.b_2.a(r4.b_2.d(ColorPatternRgb, false, 1, null)).b(reader,
                      customScalarAdapters)

                  else -> break
                }
              }
              if (palette == null) {
                r4.f_2.a(reader, "palette")
              }

              return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ColorPattern(
                palette = palette
              )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ColorPattern)
                {

              // The palette is written with d on the list wrapper, the counterpart of the b used
              // to read it.
              writer.G0("palette")
              r4.b_2.a(r4.b_2.d(ColorPatternRgb, false, 1, null)).d(writer, customScalarAdapters,
                  value.palette)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "palette"
            )

            /**
             * Reads one palette entry: __typename plus red, green and blue Ints, all four
             * required. No range is enforced here, so a value such as 300 or -1 is stored
             * unchanged.
             */
            private object ColorPatternRgb :
                r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ColorPattern.Palette>
                {
              override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                  :
                  UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ColorPattern.Palette
                  {
                var typeName: String? = null
                var red: Int? = null
                var green: Int? = null
                var blue: Int? = null

                while (true) {
                  when (reader.M1(RESPONSE_NAMES)) {
                    0 -> typeName = r4.b_2.a.b(reader, customScalarAdapters)

                    1 -> red = r4.b_2.b.b(reader, customScalarAdapters)

                    2 -> green = r4.b_2.b.b(reader, customScalarAdapters)

                    3 -> blue = r4.b_2.b.b(reader, customScalarAdapters)

                    else -> break
                  }
                }
                if (typeName == null) {
                  r4.f_2.a(reader, "__typename")
                }
                if (red == null) {
                  r4.f_2.a(reader, "red")
                }
                if (green == null) {
                  r4.f_2.a(reader, "green")
                }
                if (blue == null) {
                  r4.f_2.a(reader, "blue")
                }

                return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ColorPattern.Palette(
                  typename = typeName,
                  red = red,
                  green = green,
                  blue = blue
                )
              }

              override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                  value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ColorPattern.Palette)
                  {

                writer.G0("__typename")
                r4.b_2.a.a(writer, customScalarAdapters, value.typename)

                writer.G0("red")
                r4.b_2.b.a(writer, customScalarAdapters, value.red)

                writer.G0("green")
                r4.b_2.b.a(writer, customScalarAdapters, value.green)

                writer.G0("blue")
                r4.b_2.b.a(writer, customScalarAdapters, value.blue)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "red",
                "green",
                "blue"
              )
            }
          }

          // Same shape as ColorPattern, but bound to ThickPattern's own Palette type. That is why
          // its element adapter, ThickPatternRgb, is a separate object even though its body
          // matches ColorPatternRgb.
          private object ThickPattern :
              r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ThickPattern>
              {
            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                :
                UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ThickPattern
                {
              var palette:
                  List<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ThickPattern.Palette>?
                      = null

              while (true) {
                when (reader.M1(RESPONSE_NAMES)) {
                  0 -> palette =
                      r4.b_2.a(r4.b_2.d(ThickPatternRgb, false, 1, null)).b(reader,
                      customScalarAdapters)

                  else -> break
                }
              }
              if (palette == null) {
                r4.f_2.a(reader, "palette")
              }

              return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ThickPattern(
                palette = palette
              )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ThickPattern)
                {

              writer.G0("palette")
              r4.b_2.a(r4.b_2.d(ThickPatternRgb, false, 1, null)).d(writer, customScalarAdapters,
                  value.palette)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "palette"
            )

            /**
             * Field handling is identical to ColorPatternRgb. Each RGB adapter builds a different
             * Palette or Color2 class, so a change to one, such as a new key, has to be repeated
             * in all five.
             */
            private object ThickPatternRgb :
                r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ThickPattern.Palette>
                {
              override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                  :
                  UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ThickPattern.Palette
                  {
                var typeName: String? = null
                var red: Int? = null
                var green: Int? = null
                var blue: Int? = null

                while (true) {
                  when (reader.M1(RESPONSE_NAMES)) {
                    0 -> typeName = r4.b_2.a.b(reader, customScalarAdapters)

                    1 -> red = r4.b_2.b.b(reader, customScalarAdapters)

                    2 -> green = r4.b_2.b.b(reader, customScalarAdapters)

                    3 -> blue = r4.b_2.b.b(reader, customScalarAdapters)

                    else -> break
                  }
                }
                if (typeName == null) {
                  r4.f_2.a(reader, "__typename")
                }
                if (red == null) {
                  r4.f_2.a(reader, "red")
                }
                if (green == null) {
                  r4.f_2.a(reader, "green")
                }
                if (blue == null) {
                  r4.f_2.a(reader, "blue")
                }

                return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ThickPattern.Palette(
                  typename = typeName,
                  red = red,
                  green = green,
                  blue = blue
                )
              }

              override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                  value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.ThickPattern.Palette)
                  {

                writer.G0("__typename")
                r4.b_2.a.a(writer, customScalarAdapters, value.typename)

                writer.G0("red")
                r4.b_2.b.a(writer, customScalarAdapters, value.red)

                writer.G0("green")
                r4.b_2.b.a(writer, customScalarAdapters, value.green)

                writer.G0("blue")
                r4.b_2.b.a(writer, customScalarAdapters, value.blue)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "red",
                "green",
                "blue"
              )
            }
          }

          // Gradient also holds a required palette list, read element by element through
          // GradientRgb. As with the other patterns, an empty list is accepted.
          private object Gradient :
              r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Gradient>
              {
            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Gradient {
              var palette:
                  List<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Gradient.Palette>?
                      = null

              while (true) {
                when (reader.M1(RESPONSE_NAMES)) {
                  0 -> palette =
                      r4.b_2.a(r4.b_2.d(GradientRgb, false, 1, null)).b(reader,
                      customScalarAdapters)

                  else -> break
                }
              }
              if (palette == null) {
                r4.f_2.a(reader, "palette")
              }

              return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Gradient(
                palette = palette
              )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Gradient)
                {

              writer.G0("palette")
              r4.b_2.a(r4.b_2.d(GradientRgb, false, 1, null)).d(writer, customScalarAdapters,
                  value.palette)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "palette"
            )

            /**
             * Reads and writes one Gradient palette entry. Index 0 is __typename, 1 is red, 2 is
             * green and 3 is blue, the same layout as the other RGB adapters.
             */
            private object GradientRgb :
                r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Gradient.Palette>
                {
              override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                  :
                  UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Gradient.Palette
                  {
                var typeName: String? = null
                var red: Int? = null
                var green: Int? = null
                var blue: Int? = null

                while (true) {
                  when (reader.M1(RESPONSE_NAMES)) {
                    0 -> typeName = r4.b_2.a.b(reader, customScalarAdapters)

                    1 -> red = r4.b_2.b.b(reader, customScalarAdapters)

                    2 -> green = r4.b_2.b.b(reader, customScalarAdapters)

                    3 -> blue = r4.b_2.b.b(reader, customScalarAdapters)

                    else -> break
                  }
                }
                if (typeName == null) {
                  r4.f_2.a(reader, "__typename")
                }
                if (red == null) {
                  r4.f_2.a(reader, "red")
                }
                if (green == null) {
                  r4.f_2.a(reader, "green")
                }
                if (blue == null) {
                  r4.f_2.a(reader, "blue")
                }

                return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Gradient.Palette(
                  typename = typeName,
                  red = red,
                  green = green,
                  blue = blue
                )
              }

              override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                  value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Gradient.Palette)
                  {

                writer.G0("__typename")
                r4.b_2.a.a(writer, customScalarAdapters, value.typename)

                writer.G0("red")
                r4.b_2.b.a(writer, customScalarAdapters, value.red)

                writer.G0("green")
                r4.b_2.b.a(writer, customScalarAdapters, value.green)

                writer.G0("blue")
                r4.b_2.b.a(writer, customScalarAdapters, value.blue)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "red",
                "green",
                "blue"
              )
            }
          }

          // Mirrored has the same palette-only layout as ColorPattern, ThickPattern and Gradient,
          // with MirroredRgb handling its entries.
          private object Mirrored :
              r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Mirrored>
              {
            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Mirrored {
              var palette:
                  List<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Mirrored.Palette>?
                      = null

              while (true) {
                when (reader.M1(RESPONSE_NAMES)) {
                  0 -> palette =
                      r4.b_2.a(r4.b_2.d(MirroredRgb, false, 1, null)).b(reader,
                      customScalarAdapters)

                  else -> break
                }
              }
              if (palette == null) {
                r4.f_2.a(reader, "palette")
              }

              return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Mirrored(
                palette = palette
              )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Mirrored)
                {

              writer.G0("palette")
              r4.b_2.a(r4.b_2.d(MirroredRgb, false, 1, null)).d(writer, customScalarAdapters,
                  value.palette)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "palette"
            )

            /**
             * Uses the same four required keys as the other RGB adapters. __typename is written
             * first and read as index 0.
             */
            private object MirroredRgb :
                r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Mirrored.Palette>
                {
              override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                  :
                  UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Mirrored.Palette
                  {
                var typeName: String? = null
                var red: Int? = null
                var green: Int? = null
                var blue: Int? = null

                while (true) {
                  when (reader.M1(RESPONSE_NAMES)) {
                    0 -> typeName = r4.b_2.a.b(reader, customScalarAdapters)

                    1 -> red = r4.b_2.b.b(reader, customScalarAdapters)

                    2 -> green = r4.b_2.b.b(reader, customScalarAdapters)

                    3 -> blue = r4.b_2.b.b(reader, customScalarAdapters)

                    else -> break
                  }
                }
                if (typeName == null) {
                  r4.f_2.a(reader, "__typename")
                }
                if (red == null) {
                  r4.f_2.a(reader, "red")
                }
                if (green == null) {
                  r4.f_2.a(reader, "green")
                }
                if (blue == null) {
                  r4.f_2.a(reader, "blue")
                }

                return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Mirrored.Palette(
                  typename = typeName,
                  red = red,
                  green = green,
                  blue = blue
                )
              }

              override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                  value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.Mirrored.Palette)
                  {

                writer.G0("__typename")
                r4.b_2.a.a(writer, customScalarAdapters, value.typename)

                writer.G0("red")
                r4.b_2.b.a(writer, customScalarAdapters, value.red)

                writer.G0("green")
                r4.b_2.b.a(writer, customScalarAdapters, value.green)

                writer.G0("blue")
                r4.b_2.b.a(writer, customScalarAdapters, value.blue)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "red",
                "green",
                "blue"
              )
            }
          }

          // Unlike the four palette patterns, UniformColor holds one required color object instead
          // of a list. It is read through r4.b_2.d directly, with no r4.b_2.a list wrapper.
          private object UniformColor :
              r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.UniformColor>
              {
            override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                :
                UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.UniformColor
                {
              var color:
                  UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.UniformColor.Color2?
                      = null

              while (true) {
                when (reader.M1(RESPONSE_NAMES)) {
                  // Because there is no list wrapper here, writing below uses a on the r4.b_2.d
                  // wrapper rather than the d used for the palette lists.
                  0 -> color = r4.b_2.d(UniformColorRgb, false, 1, null).b(reader,
                      customScalarAdapters)

                  else -> break
                }
              }
              if (color == null) {
                r4.f_2.a(reader, "color")
              }

              return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.UniformColor(
                color = color
              )
            }

            override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.UniformColor)
                {

              writer.G0("color")
              r4.b_2.d(UniformColorRgb, false, 1, null).a(writer, customScalarAdapters, value.color)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "color"
            )

            /**
             * Builds Color2 from __typename, red, green and blue, with the same checks and the
             * same absence of range limits as the palette adapters.
             */
            private object UniformColorRgb :
                r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.UniformColor.Color2>
                {
              override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
                  :
                  UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.UniformColor.Color2
                  {
                var typeName: String? = null
                var red: Int? = null
                var green: Int? = null
                var blue: Int? = null

                while (true) {
                  when (reader.M1(RESPONSE_NAMES)) {
                    0 -> typeName = r4.b_2.a.b(reader, customScalarAdapters)

                    1 -> red = r4.b_2.b.b(reader, customScalarAdapters)

                    2 -> green = r4.b_2.b.b(reader, customScalarAdapters)

                    3 -> blue = r4.b_2.b.b(reader, customScalarAdapters)

                    else -> break
                  }
                }
                if (typeName == null) {
                  r4.f_2.a(reader, "__typename")
                }
                if (red == null) {
                  r4.f_2.a(reader, "red")
                }
                if (green == null) {
                  r4.f_2.a(reader, "green")
                }
                if (blue == null) {
                  r4.f_2.a(reader, "blue")
                }

                return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.UniformColor.Color2(
                  typename = typeName,
                  red = red,
                  green = green,
                  blue = blue
                )
              }

              override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
                  value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Light.UniformColor.Color2)
                  {

                writer.G0("__typename")
                r4.b_2.a.a(writer, customScalarAdapters, value.typename)

                writer.G0("red")
                r4.b_2.b.a(writer, customScalarAdapters, value.red)

                writer.G0("green")
                r4.b_2.b.a(writer, customScalarAdapters, value.green)

                writer.G0("blue")
                r4.b_2.b.a(writer, customScalarAdapters, value.blue)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "red",
                "green",
                "blue"
              )
            }
          }
        }

        /**
         * Brightness wraps a single required Int under the key rawValue. Gain and Timer below use
         * the same key and shape but build different classes.
         */
        private object Brightness :
            r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Brightness>
            {
          override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
              : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Brightness {
            var rawValue: Int? = null

            while (true) {
              when (reader.M1(RESPONSE_NAMES)) {
                // rawValue is the only key handled, so any other index breaks out before the null
                // check.
                0 -> rawValue = r4.b_2.b.b(reader, customScalarAdapters)

                else -> break
              }
            }
            if (rawValue == null) {
              r4.f_2.a(reader, "rawValue")
            }

            return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Brightness(
              rawValue = rawValue
            )
          }

          override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
              value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Brightness)
              {

            writer.G0("rawValue")
            r4.b_2.b.a(writer, customScalarAdapters, value.rawValue)
          }

          private val RESPONSE_NAMES: List<String> = listOf(
            "rawValue"
          )
        }

        /**
         * Song keeps one required Int under the key number rather than rawValue. Because the keys
         * differ, its adapter cannot be swapped with Brightness, Gain or Timer.
         */
        private object Song :
            r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Song> {
          override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
              : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Song {
            var number: Int? = null

            while (true) {
              when (reader.M1(RESPONSE_NAMES)) {
                0 -> number = r4.b_2.b.b(reader, customScalarAdapters)

                else -> break
              }
            }
            if (number == null) {
              r4.f_2.a(reader, "number")
            }

            return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Song(
              number = number
            )
          }

          override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
              value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Song) {

            writer.G0("number")
            r4.b_2.b.a(writer, customScalarAdapters, value.number)
          }

          private val RESPONSE_NAMES: List<String> = listOf(
            "number"
          )
        }

        /**
         * Same shape as Brightness: a single required Int under rawValue, built into the Gain
         * class.
         */
        private object Gain :
            r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Gain> {
          override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
              : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Gain {
            var rawValue: Int? = null

            while (true) {
              when (reader.M1(RESPONSE_NAMES)) {
                0 -> rawValue = r4.b_2.b.b(reader, customScalarAdapters)

                else -> break
              }
            }
            if (rawValue == null) {
              r4.f_2.a(reader, "rawValue")
            }

            return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Gain(
              rawValue = rawValue
            )
          }

          override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
              value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Gain) {

            writer.G0("rawValue")
            r4.b_2.b.a(writer, customScalarAdapters, value.rawValue)
          }

          private val RESPONSE_NAMES: List<String> = listOf(
            "rawValue"
          )
        }

        /**
         * Same shape as Brightness and Gain: a single required Int under rawValue, built into the
         * Timer class.
         */
        private object Timer :
            r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Timer> {
          override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
              : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Timer {
            var rawValue: Int? = null

            while (true) {
              when (reader.M1(RESPONSE_NAMES)) {
                0 -> rawValue = r4.b_2.b.b(reader, customScalarAdapters)

                else -> break
              }
            }
            if (rawValue == null) {
              r4.f_2.a(reader, "rawValue")
            }

            return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Timer(
              rawValue = rawValue
            )
          }

          override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
              value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Scene.Preset.Timer) {

            writer.G0("rawValue")
            r4.b_2.b.a(writer, customScalarAdapters, value.rawValue)
          }

          private val RESPONSE_NAMES: List<String> = listOf(
            "rawValue"
          )
        }
      }
    }

    // Each favorite is reduced to its id, so the favorites list in UpdatedHandleState carries only
    // ids, with id required for each entry.
    private object Favorite :
        r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.Favorite> {
      override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
          : UpdateEvreRoStateMutation.Data.UpdatedHandleState.Favorite {
        var id: String? = null

        while (true) {
          when (reader.M1(RESPONSE_NAMES)) {
            0 -> id = r4.b_2.a.b(reader, customScalarAdapters)

            else -> break
          }
        }
        if (id == null) {
          r4.f_2.a(reader, "id")
        }

        return UpdateEvreRoStateMutation.Data.UpdatedHandleState.Favorite(
          id = id
        )
      }

      override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
          value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.Favorite) {

        writer.G0("id")
        r4.b_2.a.a(writer, customScalarAdapters, value.id)
      }

      private val RESPONSE_NAMES: List<String> = listOf(
        "id"
      )
    }

    // Same one-field id shape as Favorite. A missing id sends "id" to r4.f_2.a.
    private object CategorySoothing :
        r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategorySoothing> {
      override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
          : UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategorySoothing {
        var id: String? = null

        while (true) {
          when (reader.M1(RESPONSE_NAMES)) {
            0 -> id = r4.b_2.a.b(reader, customScalarAdapters)

            else -> break
          }
        }
        if (id == null) {
          r4.f_2.a(reader, "id")
        }

        return UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategorySoothing(
          id = id
        )
      }

      override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
          value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategorySoothing) {

        writer.G0("id")
        r4.b_2.a.a(writer, customScalarAdapters, value.id)
      }

      private val RESPONSE_NAMES: List<String> = listOf(
        "id"
      )
    }

    // Identical to CategorySoothing except for the class it builds. The entries of the
    // categoryEntertaining list carry only a required id.
    private object CategoryEntertaining :
        r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategoryEntertaining> {
      override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
          : UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategoryEntertaining {
        var id: String? = null

        while (true) {
          when (reader.M1(RESPONSE_NAMES)) {
            0 -> id = r4.b_2.a.b(reader, customScalarAdapters)

            else -> break
          }
        }
        if (id == null) {
          r4.f_2.a(reader, "id")
        }

        return UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategoryEntertaining(
          id = id
        )
      }

      override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
          value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategoryEntertaining) {

        writer.G0("id")
        r4.b_2.a.a(writer, customScalarAdapters, value.id)
      }

      private val RESPONSE_NAMES: List<String> = listOf(
        "id"
      )
    }

    // Third category adapter with the same id-only shape. The three category adapters differ only
    // in the class each one builds.
    private object CategoryNone :
        r4.a_2<UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategoryNone> {
      override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2)
          : UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategoryNone {
        var id: String? = null

        while (true) {
          when (reader.M1(RESPONSE_NAMES)) {
            0 -> id = r4.b_2.a.b(reader, customScalarAdapters)

            else -> break
          }
        }
        if (id == null) {
          r4.f_2.a(reader, "id")
        }

        return UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategoryNone(
          id = id
        )
      }

      override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2,
          value: UpdateEvreRoStateMutation.Data.UpdatedHandleState.CategoryNone) {

        writer.G0("id")
        r4.b_2.a.a(writer, customScalarAdapters, value.id)
      }

      private val RESPONSE_NAMES: List<String> = listOf(
        "id"
      )
    }
  }
}
