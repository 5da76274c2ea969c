/*
 * Models a lighting setting as a closed, parcelable set of cases: off, a single color, a palette
 * of colors with a drawing style, or a numbered effect with optional color stops. Each case
 * reports a LightModeType and a string resource for its own label. Named palettes and effects are
 * singleton objects collected in companion lists, and the Raw variants carry any palette or effect
 * number that matches no singleton. A RawPalette never equals a named palette, so PaletteMode's
 * find functions are the way to map a style and an exact color list back to a named object.
 */
package evrero

import android.os.Parcelable
import com.pelrano.selterix.feature.evrero.api.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed interface LightMode : Parcelable {
    /**
     * Fixed per case: OffMode, SingleColorMode, every PaletteMode and every Effect each report one
     * constant type, never a value taken from data.
     */
    val type: LightModeType
    /**
     * For OffMode and SingleColorMode this is the same resource id their LightModeType uses, while
     * named palettes and effects have their own, and both Raw variants share the unknown-scene
     * string.
     */
    val labelResId: Int

    companion object {
        /**
         * Created once when the companion initializes, so every reader gets the same instance.
         */
        val defaultLightMode: LightMode = SingleColorMode(RgbColor(125, 125, 125))
    }

    @Parcelize
    data object OffMode : LightMode {
        override val type: LightModeType = LightModeType.OFF
        override val labelResId: Int = R.string.soothing_handle_light_off
    }

    @Parcelize
    data class SingleColorMode(val color: RgbColor) : LightMode {
        /**
         * Label and type are constants rather than constructor values, so they are kept out of the
         * parcel and set again by their initializers when the object is recreated; only color is
         * written.
         */
        @IgnoredOnParcel
        override val labelResId: Int = R.string.soothing_handle_preset_light_mode_uniform_color

        @IgnoredOnParcel
        override val type: LightModeType = LightModeType.SINGLE_COLOR
    }

    /**
     * Every palette reports PALETTE through the getter below, so implementations supply only a
     * label, a style and their color list.
     */
    sealed interface PaletteMode : LightMode {
        val style: PaletteStyle
        val colors: ImmutableList<RgbColor>

        override val type: LightModeType
            get() = LightModeType.PALETTE

        companion object {
            /**
             * Order matters because each find function returns the first entry matching both style
             * and colors. The list is built on first access rather than when the companion
             * initializes. RawPalette is not listed, so lookups only ever return one of these
             * eight named objects.
             */
            val palettes: ImmutableList<PaletteMode> by lazy {
                persistentListOf(
                    Rainbow,
                    Party,
                    Sunset,
                    Ocean,
                    Rose,
                    Carnival,
                    Meadow,
                    HighContrast,
                )
            }

            // Looks up a predefined palette with the given style and exactly these colors.
            fun findGradient(colors: List<RgbColor>): PaletteMode? =
                palettes.firstOrNull { it.style == PaletteStyle.GRADIENT && it.colors == colors }

            /**
             * Matching needs the same colors in the same order, and only Ocean, Party and Sunset
             * are MIRRORED. Example: findMirrored(Ocean.colors) gives Ocean, while
             * findMirrored(Rainbow.colors) gives null because Rainbow is GRADIENT.
             */
            fun findMirrored(colors: List<RgbColor>): PaletteMode? =
                palettes.firstOrNull { it.style == PaletteStyle.MIRRORED && it.colors == colors }

            fun findPattern(colors: List<RgbColor>): PaletteMode? =
                palettes.firstOrNull { it.style == PaletteStyle.PATTERN && it.colors == colors }

            /**
             * Carnival is the only listed THICK_PATTERN palette, so this returns Carnival for its
             * exact five colors and null for anything else, including the same colors in another
             * order.
             */
            fun findThickPattern(colors: List<RgbColor>): PaletteMode? =
                palettes.firstOrNull { it.style == PaletteStyle.THICK_PATTERN && it.colors == colors }
        }

        /**
         * Style is part of every lookup key and of RawPalette equality, so one color list under
         * two styles counts as two different palettes.
         */
        enum class PaletteStyle {
            PATTERN, GRADIENT, MIRRORED, THICK_PATTERN
        }

        @Parcelize
        data object Carnival : PaletteMode {
            override val labelResId: Int = R.string.soothing_handle_light_palette_carnival
            override val style: PaletteStyle = PaletteStyle.THICK_PATTERN
            override val colors: ImmutableList<RgbColor> = persistentListOf(
                RgbColor(0xFF00C1FF), RgbColor(0xFFFF00F3), RgbColor(0xFFFFCD00),
                RgbColor(0xFF0080FF), RgbColor(0xFFFF0046),
            )
        }

        @Parcelize
        data object HighContrast : PaletteMode {
            override val labelResId: Int = R.string.soothing_handle_light_palette_high_contrast
            override val style: PaletteStyle = PaletteStyle.GRADIENT
            /**
             * Colors repeat in this list; lookups compare the whole ordered list, so the repeats
             * are kept and matched position by position.
             */
            override val colors: ImmutableList<RgbColor> = persistentListOf(
                RgbColor(0xFFF80909), RgbColor(0xFF7E7C7C), RgbColor(0xFFF80909),
                RgbColor(0xFF7E7C7C), RgbColor(0xFFF80909),
            )
        }

        @Parcelize
        data object Meadow : PaletteMode {
            override val labelResId: Int = R.string.soothing_handle_light_palette_meadow
            override val style: PaletteStyle = PaletteStyle.GRADIENT
            override val colors: ImmutableList<RgbColor> = persistentListOf(
                RgbColor(0xFFFF7400), RgbColor(0xFFFFCA00), RgbColor(0xFFDAFF00),
                RgbColor(0xFF97FF00), RgbColor(0xFF00FFBE),
            )
        }

        @Parcelize
        data object Ocean : PaletteMode {
            override val labelResId: Int = R.string.soothing_handle_light_palette_ocean
            override val style: PaletteStyle = PaletteStyle.MIRRORED
            override val colors: ImmutableList<RgbColor> = persistentListOf(
                RgbColor(0xFFACB6FF), RgbColor(0xFF7B8BFE), RgbColor(0xFF5469FF),
                RgbColor(0xFF1F3BFF), RgbColor(0xFF0020FF),
            )
        }

        @Parcelize
        data object Party : PaletteMode {
            override val labelResId: Int = R.string.soothing_handle_light_palette_party
            override val style: PaletteStyle = PaletteStyle.MIRRORED
            override val colors: ImmutableList<RgbColor> = persistentListOf(
                RgbColor(0xFF00FFB8), RgbColor(0xFF5500FF), RgbColor(0xFFCA00FF),
                RgbColor(0xFFFF00F5), RgbColor(0xFFFF0040),
            )
        }

        @Parcelize
        data object Rainbow : PaletteMode {
            override val labelResId: Int = R.string.soothing_handle_light_palette_rainbow
            override val style: PaletteStyle = PaletteStyle.GRADIENT
            override val colors: ImmutableList<RgbColor> = persistentListOf(
                RgbColor(0xFFFF0000), RgbColor(0xFFFFFF00), RgbColor(0xFF00FF00),
                RgbColor(0xFF0000FF), RgbColor(0xFF800080),
            )
        }

        // Arbitrary user-defined palette.
        @Parcelize
        data class RawPalette(
            val colorsList: List<RgbColor>,
            override val style: PaletteStyle,
        ) : PaletteMode {
            /**
             * Derived from colorsList, which is the only list written to the parcel, and rebuilt
             * when the object is recreated. Equality and hashCode of this data class use
             * colorsList and style only, so a RawPalette holding Rainbow's colors with GRADIENT
             * still does not equal Rainbow; resolve it with findGradient instead.
             */
            @IgnoredOnParcel
            override val colors: ImmutableList<RgbColor> = colorsList.toImmutableList()

            /**
             * Raw palettes have no name field, so all of them share the unknown-name string.
             */
            @IgnoredOnParcel
            override val labelResId: Int = R.string.soothing_handle_predefine_scene_name_unknown
        }

        @Parcelize
        data object Rose : PaletteMode {
            override val labelResId: Int = R.string.soothing_handle_light_palette_rose
            override val style: PaletteStyle = PaletteStyle.GRADIENT
            override val colors: ImmutableList<RgbColor> = persistentListOf(
                RgbColor(0xFF960000), RgbColor(0xFFC70000), RgbColor(0xFFE6236C),
                RgbColor(0xFFFF6B90), RgbColor(0xFFF7B6CE),
            )
        }

        @Parcelize
        data object Sunset : PaletteMode {
            override val labelResId: Int = R.string.soothing_handle_light_palette_sunset
            override val style: PaletteStyle = PaletteStyle.MIRRORED
            override val colors: ImmutableList<RgbColor> = persistentListOf(
                RgbColor(0xFFFFCC00), RgbColor(0xFFFF4D00), RgbColor(0xFFFF001A),
                RgbColor(0xFFFF008E), RgbColor(0xFFC900FF),
            )
        }
    }

    /**
     * The named effects use numbers 0 through 10, one each, and the order of the effects list
     * below is not numeric order.
     */
    sealed interface Effect : LightMode {
        val effectNumber: UByte

        /**
         * No effect here overrides this, so every effect, RawEffect included, reports speed 4.
         */
        val speed: UByte
            get() = 4u

        // Color stops as (position, color) pairs.
        val colors: ImmutableList<Pair<Float, RgbColor>>?

        override val type: LightModeType
            get() = LightModeType.EFFECT

        /**
         * Holds the eleven named effects and not RawEffect; unlike the palettes list it is built
         * eagerly when the companion initializes.
         */
        companion object {
            val effects: PersistentList<Effect> = persistentListOf(
                Campfire,
                Waterfall,
                Twinkle,
                Cascade,
                Halo,
                Flow,
                Bounce,
                Pulse,
                Mist,
                Glitter,
                SyncWithSound,
            )

            // Color stops used by effects without their own colors.
            private val defaultColors: PersistentList<Pair<Float, RgbColor>> = persistentListOf(
                0.0f to RgbColor(0xFFFF0000),
                0.2f to RgbColor(0xFFFFC700),
                0.4f to RgbColor(0xFF69CD1B),
                0.6f to RgbColor(0xFF05C3ED),
                0.8f to RgbColor(0xFF3C2C9D),
                1.0f to RgbColor(0x00FF00D6L),
            )
        }

        @Parcelize
        data object Bounce : Effect {
            override val effectNumber: UByte = 1u
            override val labelResId: Int = R.string.soothing_handle_light_effect_bounce
            /**
             * Bounce, Cascade, Flow, Glitter, Pulse and SyncWithSound all read the shared
             * defaultColors through a getter on each access, so all six return that same list.
             */
            override val colors: ImmutableList<Pair<Float, RgbColor>>
                get() = defaultColors
        }

        @Parcelize
        data object Campfire : Effect {
            override val effectNumber: UByte = 3u
            override val labelResId: Int = R.string.soothing_handle_light_effect_campfire
            /**
             * Stops ascend from 0.1 to 0.9 and do not reach either end of the 0 to 1 range used by
             * defaultColors.
             */
            override val colors: ImmutableList<Pair<Float, RgbColor>> = persistentListOf(
                0.1f to RgbColor(0xFFFFA100),
                0.5f to RgbColor(0xFFFF2100),
                0.9f to RgbColor(0xFF341000),
            )
        }

        @Parcelize
        data object Cascade : Effect {
            override val effectNumber: UByte = 10u
            override val labelResId: Int = R.string.soothing_handle_light_effect_cascade
            override val colors: ImmutableList<Pair<Float, RgbColor>>
                get() = defaultColors
        }

        @Parcelize
        data object Flow : Effect {
            override val effectNumber: UByte = 7u
            override val labelResId: Int = R.string.soothing_handle_light_effect_flow
            override val colors: ImmutableList<Pair<Float, RgbColor>>
                get() = defaultColors
        }

        @Parcelize
        data object Glitter : Effect {
            override val effectNumber: UByte = 6u
            override val labelResId: Int = R.string.soothing_handle_light_effect_glitter
            override val colors: ImmutableList<Pair<Float, RgbColor>>
                get() = defaultColors
        }

        @Parcelize
        data object Halo : Effect {
            override val effectNumber: UByte = 9u
            override val labelResId: Int = R.string.soothing_handle_light_effect_halo
            override val colors: ImmutableList<Pair<Float, RgbColor>> = persistentListOf(
                0.1f to RgbColor(0xFFFFC516),
                0.5f to RgbColor(0xFF2E81E1),
                0.9f to RgbColor(0xFFF343B8),
            )
        }

        @Parcelize
        data object Mist : Effect {
            override val effectNumber: UByte = 8u
            override val labelResId: Int = R.string.soothing_handle_light_effect_mist
            /**
             * Only two stops, placed at the two ends 0.0 and 1.0.
             */
            override val colors: ImmutableList<Pair<Float, RgbColor>> = persistentListOf(
                0.0f to RgbColor(0xFF160080),
                1.0f to RgbColor(0xFF1680E0),
            )
        }

        @Parcelize
        data object Pulse : Effect {
            override val effectNumber: UByte = 4u
            override val labelResId: Int = R.string.soothing_handle_light_effect_pulse
            override val colors: ImmutableList<Pair<Float, RgbColor>>
                get() = defaultColors
        }

        // Effect identified only by its number.
        @Parcelize
        data class RawEffect(
            override val effectNumber: UByte,
        ) : Effect {
            /**
             * Only effectNumber goes into the parcel; label and colors are constants restored by
             * their initializers. RawEffect(3u) does not equal Campfire even though both carry
             * number 3, because data object equality is by type.
             */
            @IgnoredOnParcel
            override val labelResId: Int = R.string.soothing_handle_predefine_scene_name_unknown

            /**
             * This is the only effect whose colors are null, so any reader of Effect.colors has to
             * handle null for raw effects.
             */
            @IgnoredOnParcel
            override val colors: ImmutableList<Pair<Float, RgbColor>>? = null
        }

        @Parcelize
        data object SyncWithSound : Effect {
            override val effectNumber: UByte = 5u
            override val labelResId: Int = R.string.soothing_handle_light_effect_sync_with_sound
            override val colors: ImmutableList<Pair<Float, RgbColor>>
                get() = defaultColors
        }

        @Parcelize
        data object Twinkle : Effect {
            override val effectNumber: UByte = 0u
            override val labelResId: Int = R.string.soothing_handle_light_effect_twinkle
            override val colors: ImmutableList<Pair<Float, RgbColor>> = persistentListOf(
                0.1f to RgbColor(0xFF65E0FF),
                0.5f to RgbColor(0xFFEFEFEF),
                0.9f to RgbColor(0xFFE6B72A),
            )
        }

        @Parcelize
        data object Waterfall : Effect {
            override val effectNumber: UByte = 2u
            override val labelResId: Int = R.string.soothing_handle_light_effect_waterfall
            /**
             * Stops at 0.3 and 0.7 leave the ranges below 0.3 and above 0.7 without a stop of
             * their own.
             */
            override val colors: ImmutableList<Pair<Float, RgbColor>> = persistentListOf(
                0.3f to RgbColor(0xFF0004FF),
                0.7f to RgbColor(0xFF05D801),
            )
        }
    }

    /**
     * Each type's label id is held privately and exposed only through HasLabelRes.getLabelRes.
     */
    enum class LightModeType(private val labelResId: Int) : HasLabelRes {
        SINGLE_COLOR(R.string.soothing_handle_preset_light_mode_uniform_color),
        PALETTE(R.string.soothing_handle_preset_light_mode_palette),
        EFFECT(R.string.soothing_handle_light_effect_prefix),
        OFF(R.string.soothing_handle_light_off);

        override fun getLabelRes(): Int = labelResId

        companion object {
            /**
             * OFF is left out of this list, whose order is EFFECT, PALETTE, SINGLE_COLOR; OffMode
             * still remains a valid LightMode.
             */
            val selectableTypes: List<LightModeType> = listOf(EFFECT, PALETTE, SINGLE_COLOR)
        }
    }
}
