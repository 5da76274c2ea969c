/*
 * Maps a single received byte to a remote command, split into three enums by code family; each
 * fromCode does a linear search over its entries, and a byte that matches no entry yields null.
 */
package app.lighting.state

sealed interface RemoteCommand {
    /**
     * Letter commands use printable ASCII characters; the motion commands take punctuation codes,
     * five per motion group from FIRST to FIFTH.
     */
    enum class CharCommand(private val code: Char) : RemoteCommand {
        NEXT_AUDIO_TRACK('a'),
        AUDIO_OFF('A'),
        CRYING_DETECTED('c'),
        ENABLE_CRY_DETECTION('d'),
        DISABLE_CRY_DETECTION('D'),
        NEXT_LIGHTS_PRESET('l'),
        LIGHTS_OFF('L'),
        NEXT_PRESET('p'),
        PRESET_OFF('P'),
        TOGGLE_POWER_TIMER('t'),
        INCREASE_LIGHT_SPEED('s'),
        DECREASE_LIGHT_SPEED('S'),
        INCREASE_BRIGHTNESS('b'),
        DECREASE_BRIGHTNESS('B'),
        INCREASE_VOLUME('v'),
        DECREASE_VOLUME('V'),
        QUERY_DEVICE_INFO('?'),

        MOTION_OFF('M'),
        FIRST_MOTION_ONE('!'),
        FIRST_MOTION_TWO('"'),
        FIRST_MOTION_THREE('#'),
        FIRST_MOTION_FOUR('$'),
        FIRST_MOTION_FIVE('%'),
        SECOND_MOTION_ONE('&'),
        SECOND_MOTION_TWO('\''),
        SECOND_MOTION_THREE('('),
        SECOND_MOTION_FOUR(')'),
        SECOND_MOTION_FIVE('*'),
        THIRD_MOTION_ONE('+'),
        THIRD_MOTION_TWO(','),
        THIRD_MOTION_THREE('-'),
        THIRD_MOTION_FOUR('.'),
        THIRD_MOTION_FIVE('/'),
        FOURTH_MOTION_ONE(':'),
        FOURTH_MOTION_TWO(';'),
        FOURTH_MOTION_THREE('<'),
        FOURTH_MOTION_FOUR('='),
        FOURTH_MOTION_FIVE('>'),
        FIFTH_MOTION_ONE('['),
        FIFTH_MOTION_TWO('\\'),
        FIFTH_MOTION_THREE(']'),
        FIFTH_MOTION_FOUR('^'),
        FIFTH_MOTION_FIVE('_'),
        ;

        /**
         * Example: byte 0xE1 is masked with 0x7F to 0x61, which is 'a', so it gives
         * NEXT_AUDIO_TRACK, the same entry as 0x61.
         */
        companion object {
            // The high bit of the received byte is ignored.
            fun fromCode(code: Byte): CharCommand? =
                    entries.find { it.code == (0x7F.toUByte() and code.toUByte()).toInt().toChar() }
        }
    }

    /**
     * Short and long variants differ only in bit 0x40, as in PRESET_SHORT 0x00 versus PRESET_LONG
     * 0x40; codes here are compared exactly, with no masking.
     */
    enum class ByteCommand(private val code: Byte) : RemoteCommand {
        PRESET_SHORT(0x00),
        LIGHTS_SHORT(0x01),
        SOUNDS_SHORT(0x02),
        PRESET_LONG(0x40),
        LIGHTS_LONG(0x41),
        SOUNDS_LONG(0x42),
        ;

        companion object {
            fun fromCode(code: Byte): ByteCommand? = entries.find { it.code == code }
        }
    }

    /**
     * The values 0x81 and 0x82 exceed the signed Byte range, so toByte wraps them to -127 and
     * -126; fromCode matches them only when given the raw signed byte.
     */
    enum class NotificationCommand(private val code: Byte) : RemoteCommand {
        VOLUME_UP(0x03),
        VOLUME_DOWN(0x04),
        BRIGHTNESS_UP(0x43),
        BRIGHTNESS_DOWN(0x44),
        CRY_DETECTION_CHANGE(0x81.toByte()),
        TIMER_EXPIRED(0x82.toByte()),
        ;

        companion object {
            fun fromCode(code: Byte): NotificationCommand? = entries.find { it.code == code }
        }
    }
}
