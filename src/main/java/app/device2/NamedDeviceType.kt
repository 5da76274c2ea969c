/*
 * Lists named device kinds, each tied to its wire string. UNKNOWN__ absorbs any string not listed
 * here, and the companion maps raw strings to entries and describes the known names.
 */
package app.device2

import com.apollographql.apollo.api.EnumType

enum class NamedDeviceType(val value: String) {
    CHEST_CLIP("CHEST_CLIP"),
    SOOTHING_HANDLE("SOOTHING_HANDLE"),
    SELTERIX_CHEST_CLIP_2("SELTERIX_CHEST_CLIP_2"),
    SELTERIX_CHEST_CLIP_3("SELTERIX_CHEST_CLIP_3"),
    SWING("SWING"),
    CARINA("CARINA"),
    PHOENIX("PHOENIX"),
    LYRA("LYRA"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Scans entries for an exact, case-sensitive match on value. For example, "SWING" gives
         * SWING, while "swing" or an unlisted string gives UNKNOWN__ rather than an exception.
         */
        fun safeValueOf(rawValue: String): NamedDeviceType {
            return entries.find { it.value == rawValue } ?: UNKNOWN__
        }

        /**
         * Names every entry except UNKNOWN__, so keep this list in step with the constants above.
         */
        val type: EnumType = EnumType(
            "NamedDeviceType", listOf(
                "CHEST_CLIP",
                "SOOTHING_HANDLE",
                "SELTERIX_CHEST_CLIP_2",
                "SELTERIX_CHEST_CLIP_3",
                "SWING",
                "CARINA",
                "PHOENIX",
                "LYRA",
            )
        )
    }
}
