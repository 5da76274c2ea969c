/*
 * Defines a preset as a number plus song, light, brightness, gain and timer settings, and gives
 * every type two ways out: Gson keys through @SerializedName for JSON, and hand-written Parcelable
 * code for Android parcels. Each writeToParcel writes its fields as raw ints in a fixed order and
 * calls nested writeToParcel directly, so no type tags go into the parcel. The matching Creator
 * must therefore read the same ints back in the same order. Light puts a presence flag before each
 * of its seven optional parts, and the palette types put a count before their colors. equals,
 * hashCode and toString work on field values throughout.
 */
package app.evrero

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Top-level record whose parcel layout is one int for presetNumber, followed by the layouts of
 * song, light, brightness, gain and timer in that order, with nothing between them.
 */
class Preset(
    @SerializedName("presetNumber")
    val presetNumber: Int,
    @SerializedName("song")
    val song: Song,
    @SerializedName("light")
    val light: Light,
    @SerializedName("brightness")
    val brightness: Brightness,
    @SerializedName("gain")
    val gain: Gain,
    @SerializedName("timer")
    val timer: Timer
) : Parcelable {

    /**
     * Writes fields in the exact order PresetCreator reads them. Reordering a line here without
     * the same change there makes every later read land on the wrong ints. Nested objects are
     * written inline rather than through writeParcelable, so the reader must already know each
     * type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(presetNumber)
        song.writeToParcel(parcel, flags)
        light.writeToParcel(parcel, flags)
        brightness.writeToParcel(parcel, flags)
        gain.writeToParcel(parcel, flags)
        timer.writeToParcel(parcel, flags)
    }

    /**
     * 0 means the flattened data holds no special objects such as file descriptors. The same is
     * true for every nested type below.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two presets are equal only when the number and all five parts match by their own equals, and
     * those compare field values rather than identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preset) return false

        if (presetNumber != other.presetNumber) return false
        if (song != other.song) return false
        if (light != other.light) return false
        if (brightness != other.brightness) return false
        if (gain != other.gain) return false
        if (timer != other.timer) return false

        return true
    }

    /**
     * Standard 31-multiplier combination, where Int overflow wraps silently. It builds on the
     * parts' value-based hashCode, so equal presets get equal hashes.
     */
    override fun hashCode(): Int {
        var result = presetNumber
        result = 31 * result + song.hashCode()
        result = 31 * result + light.hashCode()
        result = 31 * result + brightness.hashCode()
        result = 31 * result + gain.hashCode()
        result = 31 * result + timer.hashCode()
        return result
    }

    override fun toString(): String {
        return "SerializablePreset(presetNumber=$presetNumber, song=$song, light=$light, brightness=$brightness, gain=$gain, timer=$timer)"
    }

    /**
     * Holds one int, written as a single parcel int and stored under the Gson key rawValue.
     */
    class Brightness(
        @SerializedName("rawValue")
        val rawValue: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(rawValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Brightness) return false

            if (rawValue != other.rawValue) return false

            return true
        }

        /**
         * The int itself is the hash, so Brightness(5) hashes to 5, which is consistent with
         * equals.
         */
        override fun hashCode(): Int {
            return rawValue
        }

        override fun toString(): String {
            return "Brightness(rawValue=$rawValue)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Brightness> = BrightnessCreator()
        }

        /**
         * Reads exactly the one int that Brightness.writeToParcel wrote.
         */
        class BrightnessCreator : Parcelable.Creator<Brightness> {
            override fun createFromParcel(parcel: Parcel): Brightness {
                return Brightness(
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Brightness?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * An RGB triple. Palettes and UniformColor embed it without any tag, so its three ints sit
     * directly inside their layouts.
     */
    class Color(
        @SerializedName("red")
        val red: Int,
        @SerializedName("green")
        val green: Int,
        @SerializedName("blue")
        val blue: Int
    ) : Parcelable {

        /**
         * This order fixes the wire layout, since ColorCreator reads red, green and blue back by
         * position only.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(red)
            parcel.writeInt(green)
            parcel.writeInt(blue)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Color) return false

            if (red != other.red) return false
            if (green != other.green) return false
            if (blue != other.blue) return false

            return true
        }

        /**
         * Example: red=1, green=2, blue=3 gives (1*31+2)*31+3 = 1026.
         */
        override fun hashCode(): Int {
            var result = red
            result = 31 * result + green
            result = 31 * result + blue
            return result
        }

        override fun toString(): String {
            return "Color(red=$red, green=$green, blue=$blue)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Color> = ColorCreator()
        }

        class ColorCreator : Parcelable.Creator<Color> {
            override fun createFromParcel(parcel: Parcel): Color {
                // Kotlin evaluates arguments left to right, so the three reads fill red, green and
                // blue in the order writeToParcel wrote them.
                return Color(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Color?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same one-int layout as Brightness. In a parcel the two can be told apart only by their
     * position within Preset.
     */
    class Gain(
        @SerializedName("rawValue")
        val rawValue: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(rawValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Gain) return false

            if (rawValue != other.rawValue) return false

            return true
        }

        /**
         * The raw value is used directly as the hash.
         */
        override fun hashCode(): Int {
            return rawValue
        }

        override fun toString(): String {
            return "Gain(rawValue=$rawValue)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Gain> = GainCreator()
        }

        class GainCreator : Parcelable.Creator<Gain> {
            override fun createFromParcel(parcel: Parcel): Gain {
                return Gain(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Gain?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The light mode as seven optional parts. Nothing here limits how many are set: each non-null
     * part is written and read on its own, and absent ones default to null.
     */
    class Light(
        @SerializedName("off")
        val off: Off? = null,
        @SerializedName("uniformColor")
        val uniformColor: UniformColor? = null,
        @SerializedName("pattern")
        val pattern: Pattern? = null,
        @SerializedName("gradient")
        val gradient: Gradient? = null,
        @SerializedName("mirrored")
        val mirrored: Mirrored? = null,
        @SerializedName("effect")
        val effect: Effect? = null,
        @SerializedName("thickPattern")
        val thickPattern: ThickPattern? = null
    ) : Parcelable {

        // Each optional part is preceded by a presence flag (0 = absent, 1 = present)
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Example: with only uniformColor set, this writes 0, then 1 and three color ints,
            // then five 0s, for ten ints in all.
            if (off == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // When off is present, the flag 1 is followed by Off's own marker, so off takes
                // two ints.
                off.writeToParcel(parcel, flags)
            }
            if (uniformColor == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                uniformColor.writeToParcel(parcel, flags)
            }
            if (pattern == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                pattern.writeToParcel(parcel, flags)
            }
            if (gradient == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                gradient.writeToParcel(parcel, flags)
            }
            if (mirrored == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                mirrored.writeToParcel(parcel, flags)
            }
            if (effect == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                effect.writeToParcel(parcel, flags)
            }
            if (thickPattern == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                thickPattern.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Null parts compare equal to null. Off is a single object, so two lights that both have
         * off set match on that part.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Light) return false

            if (off != other.off) return false
            if (uniformColor != other.uniformColor) return false
            if (pattern != other.pattern) return false
            if (gradient != other.gradient) return false
            if (mirrored != other.mirrored) return false
            if (effect != other.effect) return false
            if (thickPattern != other.thickPattern) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode() on a nullable value returns 0 for null, so an absent part adds 0
            // before the next multiply by 31. Off does not override hashCode, so it contributes
            // its one instance's identity hash.
            var result = off.hashCode()
            result = 31 * result + uniformColor.hashCode()
            result = 31 * result + pattern.hashCode()
            result = 31 * result + gradient.hashCode()
            result = 31 * result + mirrored.hashCode()
            result = 31 * result + effect.hashCode()
            result = 31 * result + thickPattern.hashCode()
            return result
        }

        override fun toString(): String {
            return "Light(off=$off, uniformColor=$uniformColor, pattern=$pattern, gradient=$gradient, mirrored=$mirrored, effect=$effect, thickPattern=$thickPattern)"
        }

        /**
         * Static entry point that the framework uses when a Light is read on its own. Inside a
         * Preset, PresetCreator calls it directly.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Light> = LightCreator()
        }

        /**
         * A singleton marker part with no fields. Equality is identity, which is enough because
         * only one instance exists.
         */
        object Off : Parcelable {
            @JvmField
            val CREATOR: Parcelable.Creator<Off> = OffCreator()

            // Off carries no data; a single marker int is written
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Returns the singleton rather than building an instance, so identity equality still
             * holds after a round trip.
             */
            class OffCreator : Parcelable.Creator<Off> {
                override fun createFromParcel(parcel: Parcel): Off {
                    // The marker is read and discarded only to move the parcel position past it.
                    // Without this read, every later part of Light would be shifted by one int.
                    parcel.readInt()
                    return Off
                }

                override fun newArray(size: Int): Array<Off?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Wraps one Color. Its parcel layout is just the color's three ints, with no flag or count
         * before them.
         */
        class UniformColor(
            @SerializedName("color")
            val color: Color
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                color.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UniformColor) return false

                if (color != other.color) return false

                return true
            }

            override fun hashCode(): Int {
                return color.hashCode()
            }

            override fun toString(): String {
                return "UniformColor(color=$color)"
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<UniformColor> = UniformColorCreator()
            }

            class UniformColorCreator : Parcelable.Creator<UniformColor> {
                override fun createFromParcel(parcel: Parcel): UniformColor {
                    // Delegates to Color's creator so the three ints are read in the order Color
                    // wrote them.
                    return UniformColor(
                        Color.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<UniformColor?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * A palette of colors, stored under the Gson key palette. Order matters: equals compares
         * the lists element by element.
         */
        class Pattern(
            @SerializedName("palette")
            val colors: List<Color>
        ) : Parcelable {

            /**
             * Layout is a count followed by each color's three ints, so two colors take 1 + 6 = 7
             * ints and an empty list writes just 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(colors.size)
                colors.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Pattern) return false

                if (colors != other.colors) return false

                return true
            }

            override fun hashCode(): Int {
                return colors.hashCode()
            }

            override fun toString(): String {
                return "Pattern(colors=$colors)"
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Pattern> = PatternCreator()
            }

            class PatternCreator : Parcelable.Creator<Pattern> {
                override fun createFromParcel(parcel: Parcel): Pattern {
                    // The count comes from the parcel, and ArrayList(count) only presets capacity.
                    // A negative count makes that constructor throw IllegalArgumentException,
                    // while 0 yields an empty list.
                    val count = parcel.readInt()
                    return Pattern(
                        ArrayList<Color>(count).apply {
                            repeat(count) {
                                add(Color.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Pattern?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Same layout and behaviour as Pattern. The two differ only in which Light slot holds
         * them.
         */
        class ThickPattern(
            @SerializedName("palette")
            val colors: List<Color>
        ) : Parcelable {

            /**
             * Count first, then colors, to stay in step with ThickPatternCreator, which reads the
             * count and then that many colors.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(colors.size)
                colors.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ThickPattern) return false

                if (colors != other.colors) return false

                return true
            }

            override fun hashCode(): Int {
                return colors.hashCode()
            }

            override fun toString(): String {
                return "ThickPattern(colors=$colors)"
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ThickPattern> = ThickPatternCreator()
            }

            class ThickPatternCreator : Parcelable.Creator<ThickPattern> {
                override fun createFromParcel(parcel: Parcel): ThickPattern {
                    // Reads the count, then exactly that many three-int colors. A count of 3
                    // consumes 1 + 9 = 10 ints.
                    val count = parcel.readInt()
                    return ThickPattern(
                        ArrayList<Color>(count).apply {
                            repeat(count) {
                                add(Color.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<ThickPattern?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Two ints, effectNumber then speed. Unlike the palette parts it has no count prefix.
         */
        class Effect(
            @SerializedName("effectNumber")
            val effectNumber: Int,
            @SerializedName("speed")
            val speed: Int
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(effectNumber)
                parcel.writeInt(speed)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Effect) return false

                if (effectNumber != other.effectNumber) return false
                if (speed != other.speed) return false

                return true
            }

            /**
             * Example: effectNumber=2 and speed=5 give 2*31+5 = 67.
             */
            override fun hashCode(): Int {
                var result = effectNumber
                result = 31 * result + speed
                return result
            }

            override fun toString(): String {
                return "Effect(effectNumber=$effectNumber, speed=$speed)"
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Effect> = EffectCreator()
            }

            class EffectCreator : Parcelable.Creator<Effect> {
                override fun createFromParcel(parcel: Parcel): Effect {
                    // Arguments are read left to right, which matches the effectNumber-then-speed
                    // write order.
                    return Effect(
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Effect?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Another palette part with Pattern's layout: a count, then colors, under the Gson key
         * palette.
         */
        class Gradient(
            @SerializedName("palette")
            val colors: List<Color>
        ) : Parcelable {

            /**
             * Count first, then colors; GradientCreator relies on this order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(colors.size)
                colors.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Gradient) return false

                if (colors != other.colors) return false

                return true
            }

            override fun hashCode(): Int {
                return colors.hashCode()
            }

            override fun toString(): String {
                return "Gradient(colors=$colors)"
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Gradient> = GradientCreator()
            }

            class GradientCreator : Parcelable.Creator<Gradient> {
                override fun createFromParcel(parcel: Parcel): Gradient {
                    // This must be the count that Gradient.writeToParcel wrote first.
                    // repeat(count) then reads that many colors.
                    val count = parcel.readInt()
                    return Gradient(
                        ArrayList<Color>(count).apply {
                            repeat(count) {
                                add(Color.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Gradient?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Palette part with the same count-then-colors layout as Pattern and Gradient.
         */
        class Mirrored(
            @SerializedName("palette")
            val colors: List<Color>
        ) : Parcelable {

            /**
             * Must match MirroredCreator, which reads the size and then that many colors.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(colors.size)
                colors.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Mirrored) return false

                if (colors != other.colors) return false

                return true
            }

            override fun hashCode(): Int {
                return colors.hashCode()
            }

            override fun toString(): String {
                return "Mirrored(colors=$colors)"
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Mirrored> = MirroredCreator()
            }

            class MirroredCreator : Parcelable.Creator<Mirrored> {
                override fun createFromParcel(parcel: Parcel): Mirrored {
                    // Same count-driven read as the other palette creators; a count of 0 reads no
                    // colors.
                    val count = parcel.readInt()
                    return Mirrored(
                        ArrayList<Color>(count).apply {
                            repeat(count) {
                                add(Color.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Mirrored?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Rebuilds a Light by reading, for each of the seven slots in write order, a flag and then
         * the part only when the flag is nonzero.
         */
        class LightCreator : Parcelable.Creator<Light> {
            override fun createFromParcel(parcel: Parcel): Light {
                // Arguments are positional and evaluated left to right, so their order must match
                // both the constructor's parameters and writeToParcel. Any flag other than 0 is
                // treated as present.
                return Light(
                    if (parcel.readInt() ==0) null else Off.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() ==0) null else UniformColor.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() ==0) null else Pattern.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() ==0) null else Gradient.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() ==0) null else Mirrored.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() ==0) null else Effect.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() ==0) null else ThickPattern.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Light?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * One-int part like Brightness, under the Gson key rawValue. It comes second in Preset's
     * parcel layout, right after presetNumber.
     */
    class Song(
        @SerializedName("rawValue")
        val rawValue: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(rawValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Song) return false

            if (rawValue != other.rawValue) return false

            return true
        }

        /**
         * The raw value is the hash, consistent with equals comparing only that value.
         */
        override fun hashCode(): Int {
            return rawValue
        }

        override fun toString(): String {
            return "Song(rawValue=$rawValue)"
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Song> = SongCreator()
        }

        class SongCreator : Parcelable.Creator<Song> {
            override fun createFromParcel(parcel: Parcel): Song {
                return Song(
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Song?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * One-int part, last in Preset's parcel layout.
     */
    class Timer(
        @SerializedName("rawValue")
        val rawValue: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(rawValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Timer) return false

            if (rawValue != other.rawValue) return false

            return true
        }

        override fun hashCode(): Int {
            return rawValue
        }

        override fun toString(): String {
            return "Timer(rawValue=$rawValue)"
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Timer> = TimerCreator()
        }

        /**
         * Reads the single int. Called from PresetCreator, this is the final read of a preset and
         * leaves the parcel positioned just after it.
         */
        class TimerCreator : Parcelable.Creator<Timer> {
            override fun createFromParcel(parcel: Parcel): Timer {
                return Timer(
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Timer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads a Preset in the order writeToParcel wrote it: the number, then song, light,
     * brightness, gain and timer, each through its own creator.
     */
    class PresetCreator : Parcelable.Creator<Preset> {
        /**
         * Kotlin evaluates these arguments left to right, so each creator continues from where the
         * previous one stopped in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): Preset {
            return Preset(
                parcel.readInt(),
                Song.CREATOR.createFromParcel(parcel),
                Light.CREATOR.createFromParcel(parcel),
                Brightness.CREATOR.createFromParcel(parcel),
                Gain.CREATOR.createFromParcel(parcel),
                Timer.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill. Every
         * newArray here works the same way.
         */
        override fun newArray(size: Int): Array<Preset?> {
            return arrayOfNulls(size)
        }

    }
    /**
     * Static CREATOR for Preset. Without it, the Android parcel machinery cannot read a Preset
     * back.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Preset> = PresetCreator()
    }

}
