/*
 * Defines a GraphQL query that fetches one family's EvreRoState by familyId, together with the
 * typed model its response is parsed into. The Apollo runtime reads document() for the query text,
 * calls serializeVariables to write familyId, and uses adapter() to turn the response JSON into
 * Data. Data nests family, then evreRoState, then its scenes, favorites and category lists; each
 * scene carries an icon, an optional image and a preset whose light settings hold palettes that
 * implement ColorInfo. Equality and hashing depend only on familyId.
 */
package app.graphql.operations

import app.catalog.ColorInfo
import app.catalog.ImageSizesInWebPFragment
import app.family.api.FamilyAdapter2
import app.family.api.GetEvreRoStateVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.time.OffsetDateTime

data class GetEvreRoStateQuery(val familyId: String) : Query<GetEvreRoStateQuery.Data> {
    /**
     * Delegates to the companion so the same query text is also available without building an
     * instance.
     */
    override fun document(): String = Companion.document()

    /**
     * The response parser comes from FamilyAdapter2 and is wrapped with Apollo's obj() because the
     * response root is a JSON object.
     */
    override fun adapter(): Adapter<Data> = FamilyAdapter2.obj()

    /**
     * The root field is named data with type Query, and no selections or arguments are attached
     * here.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Writes familyId as the single variable; the document declares it as UUID!, so the String
        // must be in a form the server accepts for that type.
        GetEvreRoStateVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * Compares only familyId, so two instances for the same family are equal whatever their
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetEvreRoStateQuery) {
            return false
        }
        if (familyId != other.familyId) return false
        return true
    }

    /**
     * Hashes the same single field that equals compares, so equal queries always share a hash.
     */
    override fun hashCode(): Int {
        return familyId.hashCode()
    }

    /**
     * family is nullable in the model, but once it is present, evreRoState and all of its lists
     * are non-null.
     */
    data class Data(
        val family: Family?,
    ) : Query.Data {
        data class Family(
            val evreRoState: EvreRoState,
        ) {
            /**
             * __typename is present because the document selects it before spreading
             * EvreRoStateFragment. All lists here are non-null, but they can still be
             * empty.
             */
            data class EvreRoState(
                val __typename: String,
                val id: String,
                val scenes: List<Scene>,
                val favorites: List<Favorite>,
                val categorySoothing: List<CategorySoothing>,
                val categoryEntertaining: List<CategoryEntertaining>,
                val categoryNone: List<CategoryNone>,
                val lastSyncAt: OffsetDateTime,
            ) {
                companion object

                data class Scene(
                    val id: String,
                    val icon: Icon,
                    val image: Image?,
                    val lastSyncAt: OffsetDateTime,
                    val namedType: NamedType,
                    val preset: Preset,
                ) {
                    data class Icon(
                        val id: String,
                    )

                    /**
                     * Both custom and predefined are nullable, and nothing here requires exactly
                     * one of them to be set.
                     */
                    data class NamedType(
                        val custom: Custom?,
                        val predefined: Predefined?,
                    ) {
                        data class Custom(
                            val name: String,
                        )

                        data class Predefined(
                            val id: String,
                        )
                    }

                    /**
                     * The preset number and the raw brightness, song, gain and timer values are
                     * stored exactly as received, with no range check in this model.
                     */
                    data class Preset(
                        val presetNumber: Int,
                        val light: Light,
                        val brightness: Brightness,
                        val song: Song,
                        val gain: Gain,
                        val timer: Timer,
                    ) {
                        /**
                         * The document selects all seven light modes separately, so any
                         * combination of them can be null in a response.
                         */
                        data class Light(
                            val off: Off?,
                            val effect: Effect?,
                            val colorPattern: ColorPattern?,
                            val thickPattern: ThickPattern?,
                            val gradient: Gradient?,
                            val mirrored: Mirrored?,
                            val uniformColor: UniformColor?,
                        ) {
                            /**
                             * The fact that off is present is the meaningful signal; _dummy is
                             * selected only because a GraphQL object field needs a non-empty
                             * selection set.
                             */
                            data class Off(
                                val _dummy: Boolean?,
                            )

                            data class Effect(
                                val effectNumber: Int,
                                val speed: Int,
                            )

                            /**
                             * ColorPattern, ThickPattern, Gradient and Mirrored each declare their
                             * own Palette class with the same shape, and the shared ColorInfo
                             * interface lets callers treat them alike.
                             */
                            data class ColorPattern(
                                val palette: List<Palette>,
                            ) {
                                /**
                                 * red, green and blue come from the color fragment spread, and
                                 * __typename is selected next to it in the document.
                                 */
                                data class Palette(
                                    val __typename: String,
                                    override val red: Int,
                                    override val green: Int,
                                    override val blue: Int,
                                ) : ColorInfo {
                                    companion object
                                }
                            }

                            data class ThickPattern(
                                val palette: List<Palette>,
                            ) {
                                data class Palette(
                                    val __typename: String,
                                    override val red: Int,
                                    override val green: Int,
                                    override val blue: Int,
                                ) : ColorInfo {
                                    companion object
                                }
                            }

                            data class Gradient(
                                val palette: List<Palette>,
                            ) {
                                data class Palette(
                                    val __typename: String,
                                    override val red: Int,
                                    override val green: Int,
                                    override val blue: Int,
                                ) : ColorInfo {
                                    companion object
                                }
                            }

                            data class Mirrored(
                                val palette: List<Palette>,
                            ) {
                                data class Palette(
                                    val __typename: String,
                                    override val red: Int,
                                    override val green: Int,
                                    override val blue: Int,
                                ) : ColorInfo {
                                    companion object
                                }
                            }

                            data class UniformColor(
                                val color: Color,
                            ) {
                                /**
                                 * A single color rather than a list, but it is filled from the
                                 * same color fragment as the palettes.
                                 */
                                data class Color(
                                    val __typename: String,
                                    override val red: Int,
                                    override val green: Int,
                                    override val blue: Int,
                                ) : ColorInfo {
                                    companion object
                                }
                            }
                        }

                        data class Brightness(
                            val rawValue: Int,
                        )

                        data class Song(
                            val number: Int,
                        )

                        data class Gain(
                            val rawValue: Int,
                        )

                        data class Timer(
                            val rawValue: Int,
                        )
                    }

                    /**
                     * The ImageSizesInWebPFragment spread applies only to the ImageSizes type, so
                     * an image of that type arrives with its five URLs and maps to
                     * ImageSizesImage, while an image of any other type has only __typename and id
                     * and maps to OtherImage.
                     */
                    sealed interface Image {
                        val id: String
                    }

                    data class OtherImage(
                        val __typename: String,
                        override val id: String,
                    ) : Image

                    /**
                     * Each urlN field is an alias for url at an N by N size in WEBP format; for
                     * example, url304 is url(width: 304, height: 304, format: WEBP).
                     */
                    data class ImageSizesImage(
                        val __typename: String,
                        override val id: String,
                        override val url152: String,
                        override val url304: String,
                        override val url350: String,
                        override val url456: String,
                        override val url700: String,
                    ) : Image,
                        ImageSizesInWebPFragment
                }

                /**
                 * The category lists and favorites carry only ids, so any scene details have to be
                 * found by matching those ids against scenes.
                 */
                data class CategorySoothing(
                    val id: String,
                )

                data class CategoryEntertaining(
                    val id: String,
                )

                data class CategoryNone(
                    val id: String,
                )

                data class Favorite(
                    val id: String,
                )
            }
        }
    }

    /**
     * The backslash before $ keeps $familyId as literal text in the Kotlin string instead of a
     * string template. The document defines three fragments, and EvreRoStateFragment uses the
     * other two.
     */
    companion object {
        // GraphQL document sent for this operation
        fun document(): String =
            "query GetEvreRoState(\$familyId: UUID!) { family(id: \$familyId) { evreRoState { __typename ...EvreRoStateFragment } } }  fragment ImageSizesInWebPFragment on ImageSizes { url152: url(width: 152, height: 152, format: WEBP) url304: url(width: 304, height: 304, format: WEBP) url350: url(width: 350, height: 350, format: WEBP) url456: url(width: 456, height: 456, format: WEBP) url700: url(width: 700, height: 700, format: WEBP) }  fragment color on Color { red green blue }  fragment EvreRoStateFragment on EvreRoState { id scenes { id icon { id } image { __typename id ...ImageSizesInWebPFragment } lastSyncAt namedType { custom { name } predefined { id } } preset { presetNumber light { off { _dummy } effect { effectNumber speed } colorPattern { palette { __typename ...color } } thickPattern { palette { __typename ...color } } gradient { palette { __typename ...color } } mirrored { palette { __typename ...color } } uniformColor { color { __typename ...color } } } brightness { rawValue } song { number } gain { rawValue } timer { rawValue } } } favorites { id } categorySoothing { id } categoryEntertaining { id } categoryNone { id } lastSyncAt }"
    }

    /**
     * Returns a fixed constant that is not computed from document(), so editing the query text
     * leaves this value unchanged.
     */
    override fun id(): String = "610e83d905cfd652531bc5dee2548019faf19baa289a7119813c23da5ca0b30a"

    /**
     * Matches the operation name declared at the start of the document string.
     */
    override fun name(): String = "GetEvreRoState"
}
