/*
 * Describes one light state as a mode code with effect, brightness and speed bytes, one uniform
 * color and a five-color list. Each companion factory sets its own mode from 0 to 6 and fills the
 * color fields it does not use with defaults. The is-methods test mode against those same codes.
 * Most factories fix speed at 4, but the three-color factory puts its three bytes into the effect,
 * brightness and speed fields.
 */
package app.lighting.state

import syretra.Colors

data class Lights(
    val mode: UByte,
    val effect: UByte,
    val brightness: UByte,
    val speed: UByte,
    val uniformColor: Triple<UByte, UByte, UByte>,
    val patternOrGradient: ColorList,
) {

    companion object Factory2 {
        /**
         * Mode 1 takes its color from uniformColor, and patternOrGradient gets the default list.
         */
        fun createUniform(uniformColor: Triple<UByte, UByte, UByte>, brightness: UByte): Lights {
            return Lights(
                mode = 1u,
                effect = 0u,
                brightness = brightness,
                speed = 4u,
                uniformColor = uniformColor,
                patternOrGradient = ColorList.createDefault()
            )
        }

        fun createPattern(patternOrGradient: ColorList, brightness: UByte): Lights {
            return Lights(
                mode = 2u,
                effect = 0u,
                brightness = brightness,
                speed = 4u,
                uniformColor = Colors.defaultColor,
                patternOrGradient = patternOrGradient,
            )
        }

        /**
         * Mode 3 keeps no colors in its list: color1, color2 and color3 are stored in effect,
         * brightness and speed. In this mode, reading brightness returns color2 rather than a
         * brightness level.
         */
        fun createThreeColor(
            color1: UByte,
            color2: UByte,
            color3: UByte
        ): Lights {
            return Lights(
                mode = 3u,
                effect = color1,
                brightness = color2,
                speed = color3,
                uniformColor = Colors.defaultColor,
                patternOrGradient = ColorList.createDefault(),
            )
        }

        fun createPulse(patternOrGradient: ColorList, brightness: UByte): Lights {
            return Lights(
                mode = 4u,
                effect = 0u,
                brightness = brightness,
                speed = 4u,
                uniformColor = Colors.defaultColor,
                patternOrGradient = patternOrGradient,
            )
        }

        fun createFlash(patternOrGradient: ColorList, brightness: UByte): Lights {
            return Lights(
                mode = 5u,
                effect = 0u,
                brightness = brightness,
                speed = 4u,
                uniformColor = Colors.defaultColor,
                patternOrGradient = patternOrGradient,
            )
        }

        fun createGradient(patternOrGradient: ColorList, brightness: UByte): Lights {
            return Lights(
                mode = 6u,
                effect = 0u,
                brightness = brightness,
                speed = 4u,
                uniformColor = Colors.defaultColor,
                patternOrGradient = patternOrGradient,
            )
        }

        /**
         * Mode 0 has brightness 0, and both color fields hold their defaults.
         */
        fun createOff(): Lights {
            return Lights(
                mode = 0u,
                effect = 0u,
                brightness = 0u,
                speed = 4u,
                uniformColor = Colors.defaultColor,
                patternOrGradient = ColorList.createDefault(),
            )
        }
    }

    /**
     * True only in mode 1 when uniformColor equals Colors.defaultUniformColor; in any other mode
     * it returns false whatever uniformColor holds.
     */
    fun isDefaultUniformColor(): Boolean {
        return isUniform() && uniformColor == Colors.defaultUniformColor
    }

    fun isFlashMode(): Boolean {
        return mode == 5.toUByte()
    }

    fun isUniform(): Boolean {
        return mode == 1.toUByte()
    }

    fun isOff(): Boolean {
        return mode == 0.toUByte()
    }

    fun isPulseMode(): Boolean {
        return mode == 4.toUByte()
    }

    fun isGradientMode(): Boolean {
        return mode == 6.toUByte()
    }

    fun isThreeColorMode(): Boolean {
        return mode == 3.toUByte()
    }

    fun isPatternMode(): Boolean {
        return mode == 2.toUByte()
    }

}
