/*
 * Converts the JSON of the family state query to and from its Data model, using a tree of nested
 * adapter objects that follows the model's nesting from Data down to single color entries. Each
 * reader loops on selectName, stores each known key's value in a local var, and leaves the loop
 * when the returned index matches no branch. It then checks the required fields, where an absent
 * one aborts through missingField, and builds the model. Each writer emits every key in a fixed
 * order, wrapping objects in obj(), lists in list() and optional values in nullable(). Scene image
 * variants are chosen by __typename when reading and by Kotlin type when writing.
 */
package app.family.api

import app.adapter.OffsetDateTimeAdapter
import app.graphql.operations.GetEvreRoStateQuery.Data
import app.graphql.operations.GetEvreRoStateQuery.Data.Family
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.CategoryEntertaining
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.CategoryNone
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.CategorySoothing
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Favorite
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Icon
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Image
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.ImageSizesImage
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.NamedType
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.NamedType.Custom
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.NamedType.Predefined
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.OtherImage
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Brightness
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Gain
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Song
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Timer
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.ColorPattern
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.ColorPattern.Palette as ColorPatternPalette
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.Effect
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.Gradient
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.Gradient.Palette as GradientPalette
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.Mirrored
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.Mirrored.Palette as MirroredPalette
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.Off
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.ThickPattern
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.ThickPattern.Palette as ThickPatternPalette
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.UniformColor
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.Preset.Light.UniformColor.Color as UniformColorPalette
import java.time.OffsetDateTime
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.readTypename
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Root adapter for the query result: it reads and writes the single top-level "family" entry,
 * which may be absent or JSON null, and hands the object inside to EvreRoStateAdapter.
 */
object FamilyAdapter2 : Adapter<Data> {
    /**
     * This loop returns from inside the else branch instead of breaking, which has the same
     * effect. Nothing is checked afterwards, so when "family" never appears the result is
     * Data(family = null). If the key appears twice, the second value replaces the first.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var family: Family? = null

        // selectName yields the position of the next matched name in keys. Any other result ends
        // the object.
        while (true) {
            when (reader.selectName(keys)) {
                // obj() consumes the braces around the family object, and nullable() turns a JSON
                // null into a Kotlin null. So {"family": null} and an object without the key both
                // end with family == null.
                0 -> family = EvreRoStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> return Data(family = family)
            }
        }
    }

    /**
     * The "family" key is always written, so a null family comes out as "family": null rather than
     * being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writeFamily(writer, customScalarAdapters, value)
    }

    /**
     * The position of each name here is the number selectName returns, and the when branches are
     * numbered to match. Reordering a key list without renumbering its branches would store values
     * in the wrong fields.
     */
    private val keys = listOf("family")

    /**
     * Writes only a name and its value, so the enclosing JSON object must already be open on the
     * writer when this runs.
     */
    fun writeFamily(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("family")
        // The same obj().nullable() chain as the read side, so a null family is written as JSON
        // null and reads back as null.
        EvreRoStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.family)
    }

    /**
     * Despite its name, this adapter reads and writes a Family. Its one field,
     * evreRoState, is required.
     */
    internal object EvreRoStateAdapter : Adapter<Family> {
        /**
         * Reads the body of a Family object. When "evreRoState" never appears, the check after the
         * loop aborts instead of building a Family.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Family {
            var evreRoState: EvreRoState? = null

            // Field values are read in whatever order the JSON lists them. The loop only ends when
            // selectName reports no further match.
            while (true) {
                when (reader.selectName(keys)) {
                    // There is no nullable() here, because the value must be a JSON object that
                    // obj() opens and closes around EvreRoAdapter.fromJson.
                    0 -> evreRoState = EvreRoAdapter.obj().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // missingField never returns normally, so past this check the compiler treats
            // evreRoState as non-null and the Family constructor accepts it.
            if (evreRoState == null) {
                missingField(reader, "evreRoState")
            }

            return Family(
                evreRoState = evreRoState
            )
        }

        /**
         * Delegates to writeEvreRoState. The braces of the Family object itself come from the
         * obj() wrapper that the root adapter applies.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Family) {
            writeEvreRoState(writer, customScalarAdapters, value)
        }

        /**
         * This keys shadows the root adapter's list of the same name, so selectName in this
         * adapter looks only for "evreRoState".
         */
        private val keys = listOf("evreRoState")

        /**
         * Writes the required state object through obj(). Matching the read side,
         * value.evreRoState is not passed through nullable().
         */
        fun writeEvreRoState(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Family) {
            writer.name("evreRoState")
            EvreRoAdapter.obj().toJson(writer, customScalarAdapters, value.evreRoState)
        }

        /**
         * Reads and writes the state object: its __typename and id, the scene list, a favorites
         * list, three category lists and a sync timestamp. All eight fields are required. Lists
         * may be empty, because only their absence is checked.
         */
        internal object EvreRoAdapter : Adapter<EvreRoState> {
            /**
             * Every local starts null and is set when its key is met. If a key occurs twice, the
             * later value is the one that reaches the model.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EvreRoState {
                var typename: String? = null
                var id: String? = null
                var scenes: List<Scene>? = null
                var favorites: List<Favorite>? = null
                var categorySoothing: List<CategorySoothing>? = null
                var categoryEntertaining: List<CategoryEntertaining>? = null
                var categoryNone: List<CategoryNone>? = null
                var lastSyncAt: OffsetDateTime? = null

                // The when branch numbers 0 to 7 are the indices of the names in keys below, in
                // the same order.
                while (true) {
                    when (reader.selectName(keys)) {
                        // The JSON key is "__typename", while the local is called typename. The
                        // value is passed on as the model's __typename and is not compared with
                        // any expected string.
                        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                        // Each list element is a JSON object read by SceneAdapter through obj().
                        // list() walks the whole array in order, so an empty array gives an empty
                        // list, which passes the required check below.
                        2 -> scenes = SceneAdapter.obj().list().fromJson(reader, customScalarAdapters)

                        // Favorites come as an array of objects that each carry only an id, read
                        // by FavoriteAdapter.
                        3 -> favorites = FavoriteAdapter.obj().list().fromJson(reader, customScalarAdapters)

                        // The three category lists use separate adapters that share one shape: an
                        // object with a single required "id".
                        4 -> categorySoothing = SoothingCategoryAdapter.obj().list().fromJson(reader, customScalarAdapters)

                        5 -> categoryEntertaining =
                            EntertainingCategoryAdapter.obj().list().fromJson(reader, customScalarAdapters)

                        6 -> categoryNone = NoneCategoryAdapter.obj().list().fromJson(reader, customScalarAdapters)

                        // lastSyncAt is a scalar, so the app's OffsetDateTimeAdapter is called
                        // directly, with no obj() wrapper around it.
                        7 -> lastSyncAt = OffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }

                // The checks run in this fixed order, and the first absent field aborts the read.
                // For example, an object missing both "id" and "favorites" reports "id".
                if (typename == null) {
                    missingField(reader, "__typename")
                }

                if (id == null) {
                    missingField(reader, "id")
                }

                if (scenes == null) {
                    missingField(reader, "scenes")
                }

                if (favorites == null) {
                    missingField(reader, "favorites")
                }

                if (categorySoothing == null) {
                    missingField(reader, "categorySoothing")
                }

                if (categoryEntertaining == null) {
                    missingField(reader, "categoryEntertaining")
                }

                if (categoryNone == null) {
                    missingField(reader, "categoryNone")
                }

                if (lastSyncAt == null) {
                    missingField(reader, "lastSyncAt")
                }

                // All eight locals are known to be non-null here because of the missingField
                // checks. The value of the JSON key __typename lands in the __typename property.
                return EvreRoState(
                    __typename = typename,
                    id = id,
                    scenes = scenes,
                    favorites = favorites,
                    categorySoothing = categorySoothing,
                    categoryEntertaining = categoryEntertaining,
                    categoryNone = categoryNone,
                    lastSyncAt = lastSyncAt
                )
            }

            /**
             * Delegates to writeEvreRo. The surrounding braces come from the obj() call in
             * EvreRoStateAdapter.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EvreRoState) {
                writeEvreRo(writer, customScalarAdapters, value)
            }

            /**
             * Indices 0 to 7 here are the branch numbers in fromJson. Adding a field means
             * appending its name, adding a branch with the new index and a local, adding a check
             * if the field is required, and adding a line in writeEvreRo.
             */
            private val keys = listOf(
                "__typename",
                "id",
                "scenes",
                "favorites",
                "categorySoothing",
                "categoryEntertaining",
                "categoryNone",
                "lastSyncAt"
            )

            /**
             * Writes the eight fields in the same order as keys, although reading does not depend
             * on that order. None of them is optional, so no nullable() wrapper appears.
             */
            fun writeEvreRo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EvreRoState) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("id")
                StringAdapter.toJson(writer, customScalarAdapters, value.id)
                writer.name("scenes")
                // Each scene is written through obj() inside list(), producing an array of objects
                // that SceneAdapter.fromJson can read back.
                SceneAdapter.obj().list().toJson(writer, customScalarAdapters, value.scenes)
                writer.name("favorites")
                FavoriteAdapter.obj().list().toJson(writer, customScalarAdapters, value.favorites)
                writer.name("categorySoothing")
                SoothingCategoryAdapter.obj().list().toJson(writer, customScalarAdapters, value.categorySoothing)
                writer.name("categoryEntertaining")
                EntertainingCategoryAdapter.obj().list().toJson(writer, customScalarAdapters, value.categoryEntertaining)
                writer.name("categoryNone")
                NoneCategoryAdapter.obj().list().toJson(writer, customScalarAdapters, value.categoryNone)
                writer.name("lastSyncAt")
                // The timestamp is written by the same OffsetDateTimeAdapter that read it, so both
                // directions use one format.
                OffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.lastSyncAt)
            }

            /**
             * Handles one scene: its id, an icon object, an optional image, a timestamp, a named
             * type and the preset it applies. Five of the six fields are required. Only image may
             * be absent or null.
             */
            private object SceneAdapter : Adapter<Scene> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Scene {
                    var id: String? = null
                    var icon: Icon? = null
                    var image: Image? = null
                    var lastSyncAt: OffsetDateTime? = null
                    var namedType: NamedType? = null
                    var preset: Preset? = null

                    // Branches 0 to 5 follow the order of keys below. Reading does not depend on
                    // the order of keys in the JSON.
                    while (true) {
                        when (reader.selectName(keys)) {
                            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                            1 -> icon = SceneIconAdapter.obj().fromJson(reader, customScalarAdapters)

                            // image is the only nullable scene field. nullable() maps JSON null to
                            // null, and only a real object reaches SceneImageAdapter, which picks
                            // the image variant.
                            2 -> image = SceneImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                            3 -> lastSyncAt = OffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)

                            // namedType has no nullable(), so it must be an object, although both
                            // of its own fields are optional.
                            4 -> namedType = NamedTypeAdapter.obj().fromJson(reader, customScalarAdapters)

                            5 -> preset = ScenePresetAdapter.obj().fromJson(reader, customScalarAdapters)

                            else -> break
                        }
                    }

                    // image has no check, so a scene without "image" is built with image == null.
                    // Every other field aborts the read when it is absent, checked in the order
                    // id, icon, lastSyncAt, namedType and then preset.
                    if (id == null) {
                        missingField(reader, "id")
                    }

                    if (icon == null) {
                        missingField(reader, "icon")
                    }

                    if (lastSyncAt == null) {
                        missingField(reader, "lastSyncAt")
                    }

                    if (namedType == null) {
                        missingField(reader, "namedType")
                    }

                    if (preset == null) {
                        missingField(reader, "preset")
                    }

                    return Scene(
                        id = id,
                        icon = icon,
                        image = image,
                        lastSyncAt = lastSyncAt,
                        namedType = namedType,
                        preset = preset
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Scene) {
                    writeScene(writer, customScalarAdapters, value)
                }

                /**
                 * Index i in this list is branch i in fromJson. A name added here needs a branch
                 * with the same number.
                 */
                private val keys = listOf(
                    "id",
                    "icon",
                    "image",
                    "lastSyncAt",
                    "namedType",
                    "preset"
                )

                /**
                 * Writes all six keys, including "image": null when the scene has no image, so a
                 * written scene always carries the image key.
                 */
                fun writeScene(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Scene) {
                    writer.name("id")
                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                    writer.name("icon")
                    SceneIconAdapter.obj().toJson(writer, customScalarAdapters, value.icon)
                    writer.name("image")
                    SceneImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
                    writer.name("lastSyncAt")
                    OffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.lastSyncAt)
                    writer.name("namedType")
                    NamedTypeAdapter.obj().toJson(writer, customScalarAdapters, value.namedType)
                    writer.name("preset")
                    ScenePresetAdapter.obj().toJson(writer, customScalarAdapters, value.preset)
                }

                /**
                 * An icon is an object holding only a required id. {"id": "a"} gives Icon(id =
                 * "a"), and {} aborts with missingField for "id".
                 */
                private object SceneIconAdapter : Adapter<Icon> {
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Icon {
                        var id: String? = null

                        while (true) {
                            when (reader.selectName(keys)) {
                                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                                else -> break
                            }
                        }

                        if (id == null) {
                            missingField(reader, "id")
                        }

                        return Icon(
                            id = id
                        )
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Icon) {
                        writeSceneIcon(writer, customScalarAdapters, value)
                    }

                    private val keys = listOf("id")

                    /**
                     * Writes only the id. The icon's braces come from the obj() call in
                     * writeScene.
                     */
                    fun writeSceneIcon(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Icon) {
                        writer.name("id")
                        StringAdapter.toJson(writer, customScalarAdapters, value.id)
                    }
                }

                /**
                 * Reads the image object by looking at its __typename first and then passing the
                 * rest of the same object to the matching variant reader. Writing instead checks
                 * the Kotlin type of the value.
                 */
                private object SceneImageAdapter : Adapter<Image> {
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image {
                        // The concrete image type is chosen by its __typename.
                        val typename = reader.readTypename()
                        // TypenameReader supplies the typename before the other fields are walked,
                        // and the chosen adapter keeps reading from the same reader with that name
                        // passed in. Only "EvreRoSceneImage" selects the sized image.
                        // Every other value, including names this code does not know, becomes an
                        // OtherImage that keeps just __typename and id.
                        return when (typename) {
                            "EvreRoSceneImage" -> {
                                // The typename already read is passed in so the variant still
                                // records it. For example, "EvreRoSceneImage" together with an id
                                // and all five url keys yields an ImageSizesImage.
                                SoothingSceneImageAdapter.fromJson(reader, customScalarAdapters, typename)
                            }

                            else -> {
                                // Any typename other than "EvreRoSceneImage" arrives here, so an
                                // unknown variant still parses as long as it has an id. Any other
                                // fields it has are not kept, because this reader has branches
                                // only for __typename and id.
                                GenericSceneImageAdapter.fromJson(reader, customScalarAdapters, typename)
                            }
                        }
                    }

                    /**
                     * Delegates to writeSceneImage. The braces of the image object come from the
                     * obj() wrapper in writeScene.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image) {
                        writeSceneImage(writer, customScalarAdapters, value)
                    }

                    /**
                     * The branch is chosen by the value's runtime class, not by its __typename. An
                     * ImageSizesImage whose __typename is not "EvreRoSceneImage" is written with
                     * its url fields, but would be read back as an OtherImage. A value matching
                     * neither branch writes no fields.
                     */
                    fun writeSceneImage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image) {
                        when (value) {
                            is ImageSizesImage -> {
                                SoothingSceneImageAdapter.toJson(writer, customScalarAdapters, value)
                            }

                            is OtherImage -> {
                                GenericSceneImageAdapter.toJson(writer, customScalarAdapters, value)
                            }
                        }
                    }

                    /**
                     * Not an Adapter itself: it has no handling of braces and is only called by
                     * SceneImageAdapter, after the obj() wrapper has already opened the image
                     * object.
                     */
                    object GenericSceneImageAdapter {
                        fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters,
                            __typename: String
                        ): OtherImage {
                            // The local shadows the parameter and starts from its value, so the
                            // typename read earlier is kept unless a "__typename" key turns up
                            // again in this loop. In that case the later value wins.
                            var __typename: String? = __typename
                            var id: String? = null

                            while (true) {
                                when (reader.selectName(keys)) {
                                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                                    else -> break
                                }
                            }

                            if (__typename == null) {
                                missingField(reader, "__typename")
                            }

                            // id is the one field this variant must find in the loop. An image
                            // object carrying only a typename aborts here.
                            if (id == null) {
                                missingField(reader, "id")
                            }

                            // Builds the fallback variant from only the two fields this reader
                            // knows.
                            return OtherImage(
                                __typename = __typename,
                                id = id
                            )
                        }

                        /**
                         * Writes only __typename and id, which are the only fields the variant
                         * has, so reading the output back goes through this same reader.
                         */
                        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherImage) {
                            writer.name("__typename")
                            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                            writer.name("id")
                            StringAdapter.toJson(writer, customScalarAdapters, value.id)
                        }

                        /**
                         * Index 0 is "__typename", so a repeated typename key overrides the value
                         * passed in. id is index 1.
                         */
                        private val keys = listOf(
                            "__typename",
                            "id"
                        )
                    }

                    /**
                     * Reads the sized image variant. Besides __typename and id, it needs five url
                     * strings, url152, url304, url350, url456 and url700, all required.
                     */
                    object SoothingSceneImageAdapter {
                        fun fromJson(
                            reader: JsonReader,
                            customScalarAdapters: CustomScalarAdapters,
                            __typename: String
                        ): ImageSizesImage {
                            // As in GenericSceneImageAdapter, the local starts from the typename
                            // passed in and is replaced only if the key appears again.
                            var __typename: String? = __typename
                            var id: String? = null
                            var url152: String? = null
                            var url304: String? = null
                            var url350: String? = null
                            var url456: String? = null
                            var url700: String? = null

                            // Branches 0 to 6 follow the seven names in keys below. The first two
                            // share their indices with the fallback reader.
                            while (true) {
                                when (reader.selectName(keys)) {
                                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                                    2 -> url152 = StringAdapter.fromJson(reader, customScalarAdapters)

                                    3 -> url304 = StringAdapter.fromJson(reader, customScalarAdapters)

                                    4 -> url350 = StringAdapter.fromJson(reader, customScalarAdapters)

                                    5 -> url456 = StringAdapter.fromJson(reader, customScalarAdapters)

                                    6 -> url700 = StringAdapter.fromJson(reader, customScalarAdapters)

                                    else -> break
                                }
                            }

                            if (__typename == null) {
                                missingField(reader, "__typename")
                            }

                            if (id == null) {
                                missingField(reader, "id")
                            }

                            // The url checks run in field order, so an object lacking both url304
                            // and url700 reports url304.
                            if (url152 == null) {
                                missingField(reader, "url152")
                            }

                            if (url304 == null) {
                                missingField(reader, "url304")
                            }

                            if (url350 == null) {
                                missingField(reader, "url350")
                            }

                            if (url456 == null) {
                                missingField(reader, "url456")
                            }

                            if (url700 == null) {
                                missingField(reader, "url700")
                            }

                            // Every local is known to be non-null here, so all seven values go
                            // into the model as read, with no defaults filled in.
                            return ImageSizesImage(
                                __typename = __typename,
                                id = id,
                                url152 = url152,
                                url304 = url304,
                                url350 = url350,
                                url456 = url456,
                                url700 = url700
                            )
                        }

                        /**
                         * Writes the seven fields in keys order. The braces come from the caller's
                         * obj() wrapper.
                         */
                        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageSizesImage) {
                            writer.name("__typename")
                            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                            writer.name("id")
                            StringAdapter.toJson(writer, customScalarAdapters, value.id)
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

                        /**
                         * Seven entries that match branches 0 to 6 of fromJson.
                         */
                        private val keys = listOf(
                            "__typename",
                            "id",
                            "url152",
                            "url304",
                            "url350",
                            "url456",
                            "url700"
                        )
                    }
                }

                /**
                 * Neither part of a named type is checked after the loop. So {} yields
                 * NamedType(custom = null, predefined = null), an object with both keys sets both,
                 * and the reader accepts any combination of the two.
                 */
                private object NamedTypeAdapter : Adapter<NamedType> {
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedType {
                        var custom: Custom? = null
                        var predefined: Predefined? = null

                        while (true) {
                            when (reader.selectName(keys)) {
                                // custom is read by CustomNamedTypeAdapter, which builds a Custom
                                // from a single required "name".
                                0 -> custom = CustomNamedTypeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                                // predefined is read by PredefinedNamedTypeAdapter, which needs a
                                // single "id". A JSON null leaves it null.
                                1 -> predefined =
                                    PredefinedNamedTypeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                                else -> break
                            }
                        }

                        // Built without required checks, so both values may be null.
                        return NamedType(
                            custom = custom,
                            predefined = predefined
                        )
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedType) {
                        writeNamedType(writer, customScalarAdapters, value)
                    }

                    /**
                     * Index 0 is "custom" and index 1 is "predefined", matching the branches in
                     * fromJson.
                     */
                    private val keys = listOf(
                        "custom",
                        "predefined"
                    )

                    /**
                     * Both keys are always written, the absent one as JSON null. For example,
                     * NamedType(custom = Custom(name = "x"), predefined = null) gives {"custom":
                     * {"name": "x"}, "predefined": null}.
                     */
                    fun writeNamedType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedType) {
                        writer.name("custom")
                        CustomNamedTypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
                        writer.name("predefined")
                        PredefinedNamedTypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.predefined)
                    }

                    /**
                     * This adapter produces a Custom. It reads only "name",
                     * which is required.
                     */
                    private object CustomNamedTypeAdapter : Adapter<Custom> {
                        /**
                         * If "name" appears twice, the second string is the one kept.
                         */
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Custom {
                            var name: String? = null
                            while (true) {
                                when (reader.selectName(keys)) {
                                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)

                                    else -> break
                                }
                            }

                            if (name == null) {
                                missingField(reader, "name")
                            }

                            return Custom(
                                name = name
                            )
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Custom) {
                            // Delegates to writeNamedTypeName, which writes the name pair. The
                            // braces come from the obj() call in writeNamedType.
                            writeNamedTypeName(writer, customScalarAdapters, value)
                        }

                        private val keys = listOf("name")

                        fun writeNamedTypeName(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Custom) {
                            writer.name("name")
                            StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        }
                    }

                    /**
                     * Predefined carries a single required id, read and written as a string. {}
                     * aborts with missingField for "id".
                     */
                    private object PredefinedNamedTypeAdapter : Adapter<Predefined> {
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Predefined {
                            var id: String? = null
                            while (true) {
                                when (reader.selectName(keys)) {
                                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                                    else -> break
                                }
                            }

                            if (id == null) {
                                missingField(reader, "id")
                            }

                            return Predefined(
                                id = id
                            )
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Predefined) {
                            writePredefinedNamedType(writer, customScalarAdapters, value)
                        }

                        private val keys = listOf("id")

                        /**
                         * Writes the id alone. The braces come from the obj().nullable() chain in
                         * writeNamedType, which writes JSON null instead when predefined is null.
                         */
                        fun writePredefinedNamedType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Predefined) {
                            writer.name("id")
                            StringAdapter.toJson(writer, customScalarAdapters, value.id)
                        }
                    }
                }

                /**
                 * Reads a scene's preset: a preset number and five nested settings objects, all
                 * required. light, brightness, song, gain and timer each go through obj() and
                 * their own adapter.
                 */
                private object ScenePresetAdapter : Adapter<Preset> {
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Preset {
                        var presetNumber: Int? = null
                        var light: Light? = null
                        var brightness: Brightness? = null
                        var song: Song? = null
                        var gain: Gain? = null
                        var timer: Timer? = null

                        while (true) {
                            when (reader.selectName(keys)) {
                                // presetNumber is a plain JSON number read by IntAdapter. No range
                                // is checked, so any int the reader accepts is stored.
                                0 -> presetNumber = IntAdapter.fromJson(reader, customScalarAdapters)

                                // light must be an object, but each of the modes inside it is
                                // optional.
                                1 -> light = LightAdapter.obj().fromJson(reader, customScalarAdapters)

                                2 -> brightness = BrightnessAdapter.obj().fromJson(reader, customScalarAdapters)

                                // The "song" entry is read by SongAdapter, which produces
                                // a Song from its "number" entry.
                                3 -> song = SongAdapter.obj().fromJson(reader, customScalarAdapters)

                                4 -> gain = GainAdapter.obj().fromJson(reader, customScalarAdapters)

                                5 -> timer = TimerAdapter.obj().fromJson(reader, customScalarAdapters)

                                else -> break
                            }
                        }

                        // The order of these checks decides which field is named when several are
                        // absent: presetNumber first and timer last.
                        if (presetNumber == null) {
                            missingField(reader, "presetNumber")
                        }

                        if (light == null) {
                            missingField(reader, "light")
                        }

                        if (brightness == null) {
                            missingField(reader, "brightness")
                        }

                        if (song == null) {
                            missingField(reader, "song")
                        }

                        if (gain == null) {
                            missingField(reader, "gain")
                        }

                        if (timer == null) {
                            missingField(reader, "timer")
                        }

                        // The six values are passed on unchanged. No derived or default values are
                        // computed for a preset.
                        return Preset(
                            presetNumber = presetNumber,
                            light = light,
                            brightness = brightness,
                            song = song,
                            gain = gain,
                            timer = timer
                        )
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Preset) {
                        writeScenePreset(writer, customScalarAdapters, value)
                    }

                    /**
                     * Indices 0 to 5 here match the six branches of fromJson. The song entry sits
                     * at index 3.
                     */
                    private val keys = listOf(
                        "presetNumber",
                        "light",
                        "brightness",
                        "song",
                        "gain",
                        "timer"
                    )

                    /**
                     * Writes the six fields in keys order. All of them are non-null, so no
                     * nullable() appears.
                     */
                    fun writeScenePreset(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Preset) {
                        writer.name("presetNumber")
                        IntAdapter.toJson(writer, customScalarAdapters, value.presetNumber)
                        writer.name("light")
                        LightAdapter.obj().toJson(writer, customScalarAdapters, value.light)
                        writer.name("brightness")
                        BrightnessAdapter.obj().toJson(writer, customScalarAdapters, value.brightness)
                        writer.name("song")
                        // The write side uses the same SongAdapter as the read side, so a
                        // Song is written as {"number": ...}.
                        SongAdapter.obj().toJson(writer, customScalarAdapters, value.song)
                        writer.name("gain")
                        GainAdapter.obj().toJson(writer, customScalarAdapters, value.gain)
                        writer.name("timer")
                        TimerAdapter.obj().toJson(writer, customScalarAdapters, value.timer)
                    }

                    /**
                     * A light setting holds seven optional mode objects: off, effect,
                     * colorPattern, thickPattern, gradient, mirrored and uniformColor. Four of
                     * them carry a palette list, and uniformColor carries one color.
                     */
                    private object LightAdapter : Adapter<Light> {
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Light {
                            var off: Off? = null
                            var effect: Effect? = null
                            var colorPattern: ColorPattern? = null
                            var thickPattern: ThickPattern? = null
                            var gradient: Gradient? = null
                            var mirrored: Mirrored? = null
                            var uniformColor: UniformColor? = null

                            while (true) {
                                when (reader.selectName(keys)) {
                                    // Each mode goes through nullable(), so a JSON null and an
                                    // absent key both leave that mode null.
                                    0 -> off = OffAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                                    1 -> effect = EffectAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                                    2 -> colorPattern =
                                        ColorPatternAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                                    3 -> thickPattern =
                                        ThickPatternAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                                    4 -> gradient = GradientAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                                    5 -> mirrored = MirroredAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                                    6 -> uniformColor =
                                        UniformColorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                                    else -> break
                                }
                            }

                            // No required checks run before this, so {} becomes a Light with all
                            // seven modes null, and several modes may be set at once.
                            return Light(
                                off = off,
                                effect = effect,
                                colorPattern = colorPattern,
                                thickPattern = thickPattern,
                                gradient = gradient,
                                mirrored = mirrored,
                                uniformColor = uniformColor
                            )
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Light) {
                            writeLight(writer, customScalarAdapters, value)
                        }

                        /**
                         * Seven names matching branches 0 to 6. The order of the names is also the
                         * order writeLight emits them.
                         */
                        private val keys = listOf(
                            "off",
                            "effect",
                            "colorPattern",
                            "thickPattern",
                            "gradient",
                            "mirrored",
                            "uniformColor"
                        )

                        /**
                         * All seven keys are written every time. A Light with only uniformColor
                         * set produces six null entries next to the uniformColor object.
                         */
                        fun writeLight(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Light) {
                            writer.name("off")
                            OffAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.off)
                            writer.name("effect")
                            EffectAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.effect)
                            writer.name("colorPattern")
                            ColorPatternAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.colorPattern)
                            writer.name("thickPattern")
                            ThickPatternAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thickPattern)
                            writer.name("gradient")
                            GradientAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gradient)
                            writer.name("mirrored")
                            MirroredAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.mirrored)
                            writer.name("uniformColor")
                            UniformColorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.uniformColor)
                        }

                        /**
                         * Off has one optional boolean, _dummy, read with NullableBooleanAdapter.
                         * {}, {"_dummy": null} and {"_dummy": true} are all accepted, and the
                         * first two give _dummy == null.
                         */
                        private object OffAdapter : Adapter<Off> {
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Off {
                                var _dummy: Boolean? = null
                                while (true) {
                                    when (reader.selectName(keys)) {
                                        0 -> _dummy = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                                        else -> break
                                    }
                                }

                                return Off(
                                    _dummy = _dummy
                                )
                            }

                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Off) {
                                writeOff(writer, customScalarAdapters, value)
                            }

                            private val keys = listOf("_dummy")

                            /**
                             * Always writes the _dummy key, as JSON null when the value is null,
                             * so an Off written as {"_dummy": null} reads back equal.
                             */
                            fun writeOff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Off) {
                                writer.name("_dummy")
                                NullableBooleanAdapter.toJson(writer, customScalarAdapters, value._dummy)
                            }
                        }

                        /**
                         * An effect needs two ints, effectNumber and speed. {"effectNumber": 3,
                         * "speed": 10} gives Effect(effectNumber = 3, speed = 10), and an object
                         * missing speed aborts with missingField for "speed".
                         */
                        private object EffectAdapter : Adapter<Effect> {
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Effect {
                                var effectNumber: Int? = null
                                var speed: Int? = null

                                while (true) {
                                    when (reader.selectName(keys)) {
                                        0 -> effectNumber = IntAdapter.fromJson(reader, customScalarAdapters)

                                        1 -> speed = IntAdapter.fromJson(reader, customScalarAdapters)

                                        else -> break
                                    }
                                }

                                // effectNumber is checked before speed, so an empty effect object
                                // reports effectNumber.
                                if (effectNumber == null) {
                                    missingField(reader, "effectNumber")
                                }

                                if (speed == null) {
                                    missingField(reader, "speed")
                                }

                                return Effect(
                                    effectNumber = effectNumber,
                                    speed = speed
                                )
                            }

                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Effect) {
                                writeEffect(writer, customScalarAdapters, value)
                            }

                            private val keys = listOf(
                                "effectNumber",
                                "speed"
                            )

                            /**
                             * Writes effectNumber and then speed, both as plain ints.
                             */
                            fun writeEffect(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Effect) {
                                writer.name("effectNumber")
                                IntAdapter.toJson(writer, customScalarAdapters, value.effectNumber)
                                writer.name("speed")
                                IntAdapter.toJson(writer, customScalarAdapters, value.speed)
                            }
                        }

                        /**
                         * Holds a required palette list. An empty array is accepted as an empty
                         * palette, while a missing key aborts.
                         */
                        private object ColorPatternAdapter : Adapter<ColorPattern> {
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColorPattern {
                                var palette: List<ColorPatternPalette>? = null

                                while (true) {
                                    when (reader.selectName(keys)) {
                                        // Each palette entry is an object handled by
                                        // ColorPatternPaletteAdapter through obj() inside list().
                                        // Element order is kept as in the JSON array.
                                        0 -> palette =
                                            ColorPatternPaletteAdapter.obj().list().fromJson(reader, customScalarAdapters)

                                        else -> break
                                    }
                                }

                                if (palette == null) {
                                    missingField(reader, "palette")
                                }

                                return ColorPattern(
                                    palette = palette
                                )
                            }

                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ColorPattern) {
                                writeColorPattern(writer, customScalarAdapters, value)
                            }

                            private val keys = listOf("palette")

                            /**
                             * Writes the palette as an array of entry objects, in list order.
                             */
                            fun writeColorPattern(
                                writer: JsonWriter,
                                customScalarAdapters: CustomScalarAdapters,
                                value: ColorPattern
                            ) {
                                writer.name("palette")
                                ColorPatternPaletteAdapter.obj().list().toJson(writer, customScalarAdapters, value.palette)
                            }

                            /**
                             * A palette entry is a __typename plus red, green and blue ints, all
                             * required. {"__typename": "T", "red": 255, "green": 128, "blue": 0}
                             * yields an entry with those three numbers, and the values are not
                             * clamped or validated.
                             */
                            private object ColorPatternPaletteAdapter : Adapter<ColorPatternPalette> {
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColorPatternPalette {
                                    var __typename: String? = null
                                    var red: Int? = null
                                    var green: Int? = null
                                    var blue: Int? = null

                                    while (true) {
                                        when (reader.selectName(keys)) {
                                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                                            1 -> red = IntAdapter.fromJson(reader, customScalarAdapters)

                                            2 -> green = IntAdapter.fromJson(reader, customScalarAdapters)

                                            3 -> blue = IntAdapter.fromJson(reader, customScalarAdapters)

                                            else -> break
                                        }
                                    }

                                    // The checks run in key order, so if green and blue are both
                                    // absent, green is reported.
                                    if (__typename == null) {
                                        missingField(reader, "__typename")
                                    }

                                    if (red == null) {
                                        missingField(reader, "red")
                                    }

                                    if (green == null) {
                                        missingField(reader, "green")
                                    }

                                    if (blue == null) {
                                        missingField(reader, "blue")
                                    }

                                    return ColorPatternPalette(
                                        __typename = __typename,
                                        red = red,
                                        green = green,
                                        blue = blue
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ColorPatternPalette) {
                                    writeColorPatternPalette(writer, customScalarAdapters, value)
                                }

                                /**
                                 * Four names matching branches 0 to 3, with __typename first, as
                                 * the writer also emits it.
                                 */
                                private val keys = listOf(
                                    "__typename",
                                    "red",
                                    "green",
                                    "blue"
                                )

                                /**
                                 * Writes the typename and then the three channels, keeping the
                                 * numbers as stored.
                                 */
                                fun writeColorPatternPalette(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: ColorPatternPalette
                                ) {
                                    writer.name("__typename")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                    writer.name("red")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.red)
                                    writer.name("green")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.green)
                                    writer.name("blue")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.blue)
                                }
                            }
                        }

                        /**
                         * Same shape and rules as ColorPatternAdapter, but bound to the
                         * ThickPattern model and its own palette type. Each palette model class
                         * gets its own adapter because the types differ.
                         */
                        private object ThickPatternAdapter : Adapter<ThickPattern> {
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThickPattern {
                                var palette: List<ThickPatternPalette>? = null

                                while (true) {
                                    when (reader.selectName(keys)) {
                                        // An empty array is valid and gives an empty palette. Only
                                        // a missing "palette" key aborts.
                                        0 -> palette =
                                            ThickPatternPaletteAdapter.obj().list().fromJson(reader, customScalarAdapters)

                                        else -> break
                                    }
                                }

                                if (palette == null) {
                                    missingField(reader, "palette")
                                }

                                return ThickPattern(
                                    palette = palette
                                )
                            }

                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThickPattern) {
                                writeThickPattern(writer, customScalarAdapters, value)
                            }

                            private val keys = listOf("palette")

                            /**
                             * Writes the palette list through the same obj().list() chain used for
                             * reading.
                             */
                            fun writeThickPattern(
                                writer: JsonWriter,
                                customScalarAdapters: CustomScalarAdapters,
                                value: ThickPattern
                            ) {
                                writer.name("palette")
                                ThickPatternPaletteAdapter.obj().list().toJson(writer, customScalarAdapters, value.palette)
                            }

                            /**
                             * Reads one entry of a thick pattern palette. Its four required fields
                             * are checked in the order __typename, red, green, blue.
                             */
                            private object ThickPatternPaletteAdapter : Adapter<ThickPatternPalette> {
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThickPatternPalette {
                                    var __typename: String? = null
                                    var red: Int? = null
                                    var green: Int? = null
                                    var blue: Int? = null

                                    while (true) {
                                        when (reader.selectName(keys)) {
                                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                                            1 -> red = IntAdapter.fromJson(reader, customScalarAdapters)

                                            2 -> green = IntAdapter.fromJson(reader, customScalarAdapters)

                                            3 -> blue = IntAdapter.fromJson(reader, customScalarAdapters)

                                            else -> break
                                        }
                                    }

                                    if (__typename == null) {
                                        missingField(reader, "__typename")
                                    }

                                    if (red == null) {
                                        missingField(reader, "red")
                                    }

                                    if (green == null) {
                                        missingField(reader, "green")
                                    }

                                    if (blue == null) {
                                        missingField(reader, "blue")
                                    }

                                    // The channel values are stored exactly as read, so an entry
                                    // with red 300 keeps 300.
                                    return ThickPatternPalette(
                                        __typename = __typename,
                                        red = red,
                                        green = green,
                                        blue = blue
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThickPatternPalette) {
                                    writeThickPatternPalette(writer, customScalarAdapters, value)
                                }

                                private val keys = listOf(
                                    "__typename",
                                    "red",
                                    "green",
                                    "blue"
                                )

                                fun writeThickPatternPalette(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: ThickPatternPalette
                                ) {
                                    writer.name("__typename")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                    writer.name("red")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.red)
                                    writer.name("green")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.green)
                                    writer.name("blue")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.blue)
                                }
                            }
                        }

                        /**
                         * A gradient is a required palette list. A missing "palette" key aborts,
                         * while an empty array yields a Gradient with an empty list.
                         */
                        private object GradientAdapter : Adapter<Gradient> {
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gradient {
                                var palette: List<GradientPalette>? = null

                                while (true) {
                                    when (reader.selectName(keys)) {
                                        0 -> palette =
                                            GradientPaletteAdapter.obj().list().fromJson(reader, customScalarAdapters)

                                        else -> break
                                    }
                                }

                                if (palette == null) {
                                    missingField(reader, "palette")
                                }

                                return Gradient(
                                    palette = palette
                                )
                            }

                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Gradient) {
                                writeGradient(writer, customScalarAdapters, value)
                            }

                            private val keys = listOf("palette")

                            /**
                             * Writes only the palette key. The braces come from the
                             * obj().nullable() call in writeLight.
                             */
                            fun writeGradient(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Gradient) {
                                writer.name("palette")
                                GradientPaletteAdapter.obj().list().toJson(writer, customScalarAdapters, value.palette)
                            }

                            /**
                             * One gradient color: __typename, red, green and blue, all required.
                             * For example, {"__typename": "T", "red": 0, "green": 0, "blue": 255}
                             * gives an entry with blue 255 and the other two channels at 0.
                             */
                            private object GradientPaletteAdapter : Adapter<GradientPalette> {
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GradientPalette {
                                    var __typename: String? = null
                                    var red: Int? = null
                                    var green: Int? = null
                                    var blue: Int? = null

                                    while (true) {
                                        when (reader.selectName(keys)) {
                                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                                            1 -> red = IntAdapter.fromJson(reader, customScalarAdapters)

                                            2 -> green = IntAdapter.fromJson(reader, customScalarAdapters)

                                            3 -> blue = IntAdapter.fromJson(reader, customScalarAdapters)

                                            else -> break
                                        }
                                    }

                                    // A missing __typename aborts first, even when all three color
                                    // channels are present.
                                    if (__typename == null) {
                                        missingField(reader, "__typename")
                                    }

                                    if (red == null) {
                                        missingField(reader, "red")
                                    }

                                    if (green == null) {
                                        missingField(reader, "green")
                                    }

                                    if (blue == null) {
                                        missingField(reader, "blue")
                                    }

                                    return GradientPalette(
                                        __typename = __typename,
                                        red = red,
                                        green = green,
                                        blue = blue
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GradientPalette) {
                                    writeGradientPalette(writer, customScalarAdapters, value)
                                }

                                private val keys = listOf(
                                    "__typename",
                                    "red",
                                    "green",
                                    "blue"
                                )

                                fun writeGradientPalette(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: GradientPalette
                                ) {
                                    writer.name("__typename")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                    writer.name("red")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.red)
                                    writer.name("green")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.green)
                                    writer.name("blue")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.blue)
                                }
                            }
                        }

                        /**
                         * A mirrored mode also wraps one required palette list, read and written
                         * exactly as the gradient's is, but with its own palette type.
                         */
                        private object MirroredAdapter : Adapter<Mirrored> {
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Mirrored {
                                var palette: List<MirroredPalette>? = null

                                while (true) {
                                    when (reader.selectName(keys)) {
                                        // Array elements are read in order, so the palette list
                                        // keeps the sequence given in the JSON.
                                        0 -> palette =
                                            MirroredPaletteAdapter.obj().list().fromJson(reader, customScalarAdapters)

                                        else -> break
                                    }
                                }

                                if (palette == null) {
                                    missingField(reader, "palette")
                                }

                                return Mirrored(
                                    palette = palette
                                )
                            }

                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Mirrored) {
                                writeMirrored(writer, customScalarAdapters, value)
                            }

                            private val keys = listOf("palette")

                            fun writeMirrored(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Mirrored) {
                                writer.name("palette")
                                MirroredPaletteAdapter.obj().list().toJson(writer, customScalarAdapters, value.palette)
                            }

                            /**
                             * Entry adapter for the mirrored palette. Like the other palette
                             * entries, it needs all four fields and reports the first absent one
                             * in key order.
                             */
                            private object MirroredPaletteAdapter : Adapter<MirroredPalette> {
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MirroredPalette {
                                    var __typename: String? = null
                                    var red: Int? = null
                                    var green: Int? = null
                                    var blue: Int? = null

                                    while (true) {
                                        when (reader.selectName(keys)) {
                                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                                            1 -> red = IntAdapter.fromJson(reader, customScalarAdapters)

                                            2 -> green = IntAdapter.fromJson(reader, customScalarAdapters)

                                            3 -> blue = IntAdapter.fromJson(reader, customScalarAdapters)

                                            else -> break
                                        }
                                    }

                                    if (__typename == null) {
                                        missingField(reader, "__typename")
                                    }

                                    if (red == null) {
                                        missingField(reader, "red")
                                    }

                                    if (green == null) {
                                        missingField(reader, "green")
                                    }

                                    if (blue == null) {
                                        missingField(reader, "blue")
                                    }

                                    return MirroredPalette(
                                        __typename = __typename,
                                        red = red,
                                        green = green,
                                        blue = blue
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MirroredPalette) {
                                    writeMirroredPalette(writer, customScalarAdapters, value)
                                }

                                private val keys = listOf(
                                    "__typename",
                                    "red",
                                    "green",
                                    "blue"
                                )

                                /**
                                 * Writes the four fields in keys order, matching the read side.
                                 */
                                fun writeMirroredPalette(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: MirroredPalette
                                ) {
                                    writer.name("__typename")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                    writer.name("red")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.red)
                                    writer.name("green")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.green)
                                    writer.name("blue")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.blue)
                                }
                            }
                        }

                        /**
                         * Unlike the four palette modes, a uniform color holds a single color
                         * object under "color", not a list. That object is required and is read
                         * through obj() without nullable().
                         */
                        private object UniformColorAdapter : Adapter<UniformColor> {
                            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UniformColor {
                                var color: UniformColorPalette? = null

                                while (true) {
                                    when (reader.selectName(keys)) {
                                        0 -> color = UniformColorPaletteAdapter.obj().fromJson(reader, customScalarAdapters)

                                        else -> break
                                    }
                                }

                                // A uniform color object without "color" aborts here. There is no
                                // default color.
                                if (color == null) {
                                    missingField(reader, "color")
                                }

                                return UniformColor(
                                    color = color
                                )
                            }

                            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UniformColor) {
                                writeUniformColor(writer, customScalarAdapters, value)
                            }

                            private val keys = listOf("color")

                            fun writeUniformColor(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UniformColor) {
                                writer.name("color")
                                UniformColorPaletteAdapter.obj().toJson(writer, customScalarAdapters, value.color)
                            }

                            /**
                             * The color has the same four required fields as a palette entry, but
                             * its model type is UniformColor's Color, imported under the alias
                             * UniformColorPalette.
                             */
                            private object UniformColorPaletteAdapter : Adapter<UniformColorPalette> {
                                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UniformColorPalette {
                                    var __typename: String? = null
                                    var red: Int? = null
                                    var green: Int? = null
                                    var blue: Int? = null

                                    while (true) {
                                        when (reader.selectName(keys)) {
                                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                                            1 -> red = IntAdapter.fromJson(reader, customScalarAdapters)

                                            2 -> green = IntAdapter.fromJson(reader, customScalarAdapters)

                                            3 -> blue = IntAdapter.fromJson(reader, customScalarAdapters)

                                            else -> break
                                        }
                                    }

                                    // Checked in the order __typename, red, green, blue. The first
                                    // absent field is the one reported.
                                    if (__typename == null) {
                                        missingField(reader, "__typename")
                                    }

                                    if (red == null) {
                                        missingField(reader, "red")
                                    }

                                    if (green == null) {
                                        missingField(reader, "green")
                                    }

                                    if (blue == null) {
                                        missingField(reader, "blue")
                                    }

                                    return UniformColorPalette(
                                        __typename = __typename,
                                        red = red,
                                        green = green,
                                        blue = blue
                                    )
                                }

                                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UniformColorPalette) {
                                    writeUniformColorPalette(writer, customScalarAdapters, value)
                                }

                                private val keys = listOf(
                                    "__typename",
                                    "red",
                                    "green",
                                    "blue"
                                )

                                /**
                                 * Writes the single color object's fields. The braces come from
                                 * the obj() call in writeUniformColor.
                                 */
                                fun writeUniformColorPalette(
                                    writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters,
                                    value: UniformColorPalette
                                ) {
                                    writer.name("__typename")
                                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                    writer.name("red")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.red)
                                    writer.name("green")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.green)
                                    writer.name("blue")
                                    IntAdapter.toJson(writer, customScalarAdapters, value.blue)
                                }
                            }
                        }
                    }

                    /**
                     * Brightness wraps one required int under "rawValue". {"rawValue": 40} gives
                     * Brightness(rawValue = 40), and no range check applies to the number.
                     */
                    private object BrightnessAdapter : Adapter<Brightness> {
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Brightness {
                            var rawValue: Int? = null
                            while (true) {
                                when (reader.selectName(keys)) {
                                    0 -> rawValue = IntAdapter.fromJson(reader, customScalarAdapters)

                                    else -> break
                                }
                            }

                            // An empty brightness object aborts here with missingField for
                            // "rawValue".
                            if (rawValue == null) {
                                missingField(reader, "rawValue")
                            }

                            return Brightness(
                                rawValue = rawValue
                            )
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Brightness) {
                            writeBrightness(writer, customScalarAdapters, value)
                        }

                        private val keys = listOf("rawValue")

                        /**
                         * Writes the single rawValue pair. The braces come from obj() in
                         * writeScenePreset.
                         */
                        fun writeBrightness(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Brightness) {
                            writer.name("rawValue")
                            IntAdapter.toJson(writer, customScalarAdapters, value.rawValue)
                        }
                    }

                    /**
                     * This adapter produces a Song. Preset uses it for the
                     * "song" entry, and its one required field is "number".
                     */
                    private object SongAdapter : Adapter<Song> {
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Song {
                            var number: Int? = null
                            while (true) {
                                when (reader.selectName(keys)) {
                                    // Index 0 is the only match. A song object without "number"
                                    // therefore leaves the loop with number still null.
                                    0 -> number = IntAdapter.fromJson(reader, customScalarAdapters)

                                    else -> break
                                }
                            }

                            // A song object lacking "number" aborts the whole preset read here.
                            if (number == null) {
                                missingField(reader, "number")
                            }

                            return Song(
                                number = number
                            )
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Song) {
                            writePresetNumber(writer, customScalarAdapters, value)
                        }

                        private val keys = listOf("number")

                        /**
                         * Despite its method name, this writes the song's "number" field,
                         * mirroring what fromJson reads.
                         */
                        fun writePresetNumber(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Song) {
                            writer.name("number")
                            IntAdapter.toJson(writer, customScalarAdapters, value.number)
                        }
                    }

                    /**
                     * Gain has the same one-field rawValue shape as Brightness and Timer, but its
                     * own model type, so it has its own adapter.
                     */
                    private object GainAdapter : Adapter<Gain> {
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gain {
                            var rawValue: Int? = null
                            while (true) {
                                when (reader.selectName(keys)) {
                                    0 -> rawValue = IntAdapter.fromJson(reader, customScalarAdapters)

                                    else -> break
                                }
                            }

                            // A gain object lacking "rawValue" aborts with missingField naming
                            // "rawValue".
                            if (rawValue == null) {
                                missingField(reader, "rawValue")
                            }

                            return Gain(
                                rawValue = rawValue
                            )
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Gain) {
                            writeGain(writer, customScalarAdapters, value)
                        }

                        private val keys = listOf("rawValue")

                        fun writeGain(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Gain) {
                            writer.name("rawValue")
                            IntAdapter.toJson(writer, customScalarAdapters, value.rawValue)
                        }
                    }

                    /**
                     * The timer is likewise a single required rawValue int. {"rawValue": 0} is
                     * valid and gives Timer(rawValue = 0), since only absence is checked.
                     */
                    private object TimerAdapter : Adapter<Timer> {
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Timer {
                            var rawValue: Int? = null
                            while (true) {
                                when (reader.selectName(keys)) {
                                    0 -> rawValue = IntAdapter.fromJson(reader, customScalarAdapters)

                                    else -> break
                                }
                            }

                            if (rawValue == null) {
                                missingField(reader, "rawValue")
                            }

                            return Timer(
                                rawValue = rawValue
                            )
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Timer) {
                            writeTimer(writer, customScalarAdapters, value)
                        }

                        private val keys = listOf("rawValue")

                        /**
                         * Writes rawValue as a plain int inside the braces supplied by obj() in
                         * writeScenePreset.
                         */
                        fun writeTimer(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Timer) {
                            writer.name("rawValue")
                            IntAdapter.toJson(writer, customScalarAdapters, value.rawValue)
                        }
                    }
                }
            }

            /**
             * Each favorite is an object with a required id string. The favorites list in the
             * state is an array of these.
             */
            private object FavoriteAdapter : Adapter<Favorite> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Favorite {
                    var id: String? = null
                    while (true) {
                        when (reader.selectName(keys)) {
                            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                            else -> break
                        }
                    }

                    if (id == null) {
                        missingField(reader, "id")
                    }

                    // The id is stored as read. Duplicate favorites in the array stay as separate
                    // list entries.
                    return Favorite(
                        id = id
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Favorite) {
                    writeFavorite(writer, customScalarAdapters, value)
                }

                private val keys = listOf("id")

                fun writeFavorite(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Favorite) {
                    writer.name("id")
                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                }
            }

            /**
             * Element adapter for categorySoothing. Each element must carry an id, and an empty
             * array is a valid empty category.
             */
            private object SoothingCategoryAdapter : Adapter<CategorySoothing> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategorySoothing {
                    var id: String? = null
                    while (true) {
                        when (reader.selectName(keys)) {
                            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                            else -> break
                        }
                    }

                    // A category element without "id" aborts the read of the whole state object.
                    if (id == null) {
                        missingField(reader, "id")
                    }

                    return CategorySoothing(
                        id = id
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategorySoothing) {
                    writeSoothingCategory(writer, customScalarAdapters, value)
                }

                private val keys = listOf("id")

                fun writeSoothingCategory(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: CategorySoothing
                ) {
                    writer.name("id")
                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                }
            }

            /**
             * Element adapter for categoryEntertaining. It has the same single-id shape and rules
             * as the other two category adapters.
             */
            private object EntertainingCategoryAdapter : Adapter<CategoryEntertaining> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryEntertaining {
                    var id: String? = null
                    while (true) {
                        when (reader.selectName(keys)) {
                            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                            else -> break
                        }
                    }

                    if (id == null) {
                        missingField(reader, "id")
                    }

                    return CategoryEntertaining(
                        id = id
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryEntertaining) {
                    writeEntertainingCategory(writer, customScalarAdapters, value)
                }

                private val keys = listOf("id")

                /**
                 * Writes the element's id alone. The braces come from obj() inside the list()
                 * chain in writeEvreRo.
                 */
                fun writeEntertainingCategory(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: CategoryEntertaining
                ) {
                    writer.name("id")
                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                }
            }

            /**
             * Element adapter for categoryNone. Like the other category adapters, it accepts only
             * "id" and requires it.
             */
            private object NoneCategoryAdapter : Adapter<CategoryNone> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryNone {
                    var id: String? = null
                    while (true) {
                        when (reader.selectName(keys)) {
                            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                            else -> break
                        }
                    }

                    if (id == null) {
                        missingField(reader, "id")
                    }

                    return CategoryNone(
                        id = id
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryNone) {
                    writeNoneCategory(writer, customScalarAdapters, value)
                }

                private val keys = listOf("id")

                /**
                 * Writes the id of one categoryNone element, so an empty categoryNone list is
                 * written as an empty array.
                 */
                fun writeNoneCategory(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryNone) {
                    writer.name("id")
                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                }
            }
        }
    }
}
