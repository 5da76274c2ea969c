package app.graphql.operations

import app.catalog.ColorInfo
import app.catalog.ImageSizesInWebPFragment
import app.catalog.ProductInfo
import app.family.api.FamilyAdapter2
import app.family.api.FamilyIdAdapter2
import java.time.OffsetDateTime
import r4.B_2
import r4.a_2
import r4.d
import r4.k_2
import r4.x_2
import db.statement.h_2

/**
 * The only variable is familyId. The document declares it as a non-null UUID, so the string is
 * expected in that scalar's format.
 */
data class GetEvreRoStateQuery(val familyId: String) : B_2<GetEvreRoStateQuery.Data> {
    override fun b(): String = document()

    override fun a(): a_2<Data> = FamilyAdapter2.d()

    override fun c(
        writer: h_2,
        customScalarAdapters: k_2,
        withDefaults: Boolean,
    ) {
        FamilyIdAdapter2.write(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * These overrides replace the data class versions and compare only familyId, so equals and
     * hashCode must be updated together if a property is added.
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
     * Kept in step with equals: equal queries share one familyId and so share a hash.
     */
    override fun hashCode(): Int {
        return familyId.hashCode()
    }

    /**
     * family is nullable because family(id:) in the document can return null. Callers must handle
     * a missing family separately from a state with empty lists.
     */
    data class Data(
        val family: Family?,
    ) : x_2.a_2 {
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
                override val scenes: List<Scene>,
                override val favorites: List<Favorite>,
                override val categorySoothing: List<CategorySoothing>,
                override val categoryEntertaining: List<CategoryEntertaining>,
                override val categoryNone: List<CategoryNone>,
                override val lastSyncAt: OffsetDateTime,
            ) : ProductInfo {
                companion object

                /**
                 * icon, namedType and preset are non-null, while image is nullable and may be
                 * absent on any scene.
                 */
                data class Scene(
                    override val id: String,
                    override val icon: Icon,
                    override val image: Image?,
                    override val lastSyncAt: OffsetDateTime,
                    override val namedType: NamedType,
                    override val preset: Preset,
                ) : ProductInfo.Detail {
                    data class Icon(
                        override val id: String,
                    ) : ProductInfo.Detail.IconRef

                    /**
                     * custom and predefined are both nullable, so a scene may carry either one,
                     * both or neither.
                     */
                    data class NamedType(
                        override val custom: Custom?,
                        override val predefined: Predefined?,
                    ) : ProductInfo.Detail.NamedTypeRef {
                        data class Custom(
                            override val name: String,
                        ) : ProductInfo.Detail.NamedTypeRef.CustomRef

                        data class Predefined(
                            override val id: String,
                        ) : ProductInfo.Detail.NamedTypeRef.PredefinedRef
                    }

                    data class Preset(
                        override val presetNumber: Int,
                        override val light: Light,
                        override val brightness: Brightness,
                        override val song: Song,
                        override val gain: Gain,
                        override val timer: Timer,
                    ) : ProductInfo.Detail.PresetRef {
                        /**
                         * Every light variant is nullable, so code reading a preset must handle
                         * any combination of them, including all null.
                         */
                        data class Light(
                            override val off: Off?,
                            override val effect: Effect?,
                            override val colorPattern: ColorPattern?,
                            override val thickPattern: ThickPattern?,
                            override val gradient: Gradient?,
                            override val mirrored: Mirrored?,
                            override val uniformColor: UniformColor?,
                        ) : ProductInfo.Detail.PresetRef.LightRef {
                            /**
                             * GraphQL needs at least one field in every selection, so the document
                             * selects _dummy to fetch off. _dummy itself is nullable.
                             */
                            data class Off(
                                val _dummy: Boolean?,
                            ) : ProductInfo.Detail.PresetRef.LightRef.OffRef

                            data class Effect(
                                override val effectNumber: Int,
                                override val speed: Int,
                            ) : ProductInfo.Detail.PresetRef.LightRef.EffectRef

                            data class ColorPattern(
                                override val palette: List<Palette>,
                            ) : ProductInfo.Detail.PresetRef.LightRef.ColorPatternRef {
                                /**
                                 * The __typename comes from the palette selection in the document,
                                 * which spreads the color fragment for red, green and blue.
                                 */
                                data class Palette(
                                    val __typename: String,
                                    override val red: Int,
                                    override val green: Int,
                                    override val blue: Int,
                                ) : ColorInfo, ProductInfo.Detail.PresetRef.LightRef.ColorPatternRef.PaletteRef {
                                    companion object
                                }
                            }

                            data class ThickPattern(
                                override val palette: List<Palette>,
                            ) : ProductInfo.Detail.PresetRef.LightRef.ThickPatternRef {
                                data class Palette(
                                    val __typename: String,
                                    override val red: Int,
                                    override val green: Int,
                                    override val blue: Int,
                                ) : ColorInfo, ProductInfo.Detail.PresetRef.LightRef.ThickPatternRef.PaletteRef {
                                    companion object
                                }
                            }

                            data class Gradient(
                                override val palette: List<Palette>,
                            ) : ProductInfo.Detail.PresetRef.LightRef.GradientRef {
                                data class Palette(
                                    val __typename: String,
                                    override val red: Int,
                                    override val green: Int,
                                    override val blue: Int,
                                ) : ColorInfo, ProductInfo.Detail.PresetRef.LightRef.GradientRef.PaletteRef {
                                    companion object
                                }
                            }

                            data class Mirrored(
                                override val palette: List<Palette>,
                            ) : ProductInfo.Detail.PresetRef.LightRef.MirroredRef {
                                data class Palette(
                                    val __typename: String,
                                    override val red: Int,
                                    override val green: Int,
                                    override val blue: Int,
                                ) : ColorInfo, ProductInfo.Detail.PresetRef.LightRef.MirroredRef.PaletteRef {
                                    companion object
                                }
                            }

                            data class UniformColor(
                                override val color: Color,
                            ) : ProductInfo.Detail.PresetRef.LightRef.UniformColorRef {
                                /**
                                 * Built from the uniformColor.color selection, which uses the same
                                 * color fragment as the palettes.
                                 */
                                data class Color(
                                    val __typename: String,
                                    override val red: Int,
                                    override val green: Int,
                                    override val blue: Int,
                                ) : ColorInfo, ProductInfo.Detail.PresetRef.LightRef.UniformColorRef.PaletteRef {
                                    companion object
                                }
                            }
                        }

                        data class Brightness(
                            override val rawValue: Int,
                        ) : ProductInfo.Detail.PresetRef.BrightnessRef

                        data class Song(
                            override val number: Int,
                        ) : ProductInfo.Detail.PresetRef.SongRef

                        data class Gain(
                            override val rawValue: Int,
                        ) : ProductInfo.Detail.PresetRef.GainRef

                        data class Timer(
                            override val rawValue: Int,
                        ) : ProductInfo.Detail.PresetRef.TimerRef
                    }

                    /**
                     * The image selection asks for __typename and spreads
                     * ImageSizesInWebPFragment, which applies only to ImageSizes. ImageSizesImage
                     * carries the sized URLs, and OtherImage carries just __typename and id.
                     * Branch on the sealed type, not on a null url field.
                     */
                    sealed interface Image : ProductInfo.Detail.ImageRef

                    data class OtherImage(
                        val __typename: String,
                        override val id: String,
                    ) : Image

                    /**
                     * Each urlN is a WEBP image of N by N pixels, per the aliases in the document;
                     * url304, for example, is url(width: 304, height: 304, format: WEBP).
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
                        ImageSizesInWebPFragment,
                        ProductInfo.Detail.ImageRef
                }

                data class CategorySoothing(
                    override val id: String,
                ) : ProductInfo.SoothingRef

                data class CategoryEntertaining(
                    override val id: String,
                ) : ProductInfo.EntertainingRef

                data class CategoryNone(
                    override val id: String,
                ) : ProductInfo.NoneRef

                data class Favorite(
                    override val id: String,
                ) : ProductInfo.FavoriteRef
            }
        }
    }

    /**
     * Every field selected in this document maps to a property in Data, so a field added or
     * removed here needs the matching change there. The $ signs are escaped so that Kotlin does
     * not read them as string templates.
     */
    companion object {
        // GraphQL document sent for this operation
        fun document(): String =
            "query GetEvreRoState(\$familyId: UUID!) { family(id: \$familyId) { evreRoState { __typename ...EvreRoStateFragment } } }  fragment ImageSizesInWebPFragment on ImageSizes { url152: url(width: 152, height: 152, format: WEBP) url304: url(width: 304, height: 304, format: WEBP) url350: url(width: 350, height: 350, format: WEBP) url456: url(width: 456, height: 456, format: WEBP) url700: url(width: 700, height: 700, format: WEBP) }  fragment color on Color { red green blue }  fragment EvreRoStateFragment on EvreRoState { id scenes { id icon { id } image { __typename id ...ImageSizesInWebPFragment } lastSyncAt namedType { custom { name } predefined { id } } preset { presetNumber light { off { _dummy } effect { effectNumber speed } colorPattern { palette { __typename ...color } } thickPattern { palette { __typename ...color } } gradient { palette { __typename ...color } } mirrored { palette { __typename ...color } } uniformColor { color { __typename ...color } } } brightness { rawValue } song { number } gain { rawValue } timer { rawValue } } } favorites { id } categorySoothing { id } categoryEntertaining { id } categoryNone { id } lastSyncAt }"
    }

    override fun id(): String = "610e83d905cfd652531bc5dee2548019faf19baa289a7119813c23da5ca0b30a"

    override fun name(): String = "GetEvreRoState"
}
