/*
 * Maps stored numeric vehicle type codes to enum constants and tells which vehicle types support
 * car info.
 */
package com.pelrano.selterix.data.model.annotation

enum class VehicleType(val value: Long) {
    ICE(0),
    HYBRID(1),
    SIMULATOR(2),
    OBD_DISABLED(3),
    MAZDA(4);

    companion object {
        private val map = entries.associateBy(VehicleType::value)
        /**
         * Returns null for a code that no constant has, for example from(7).
         */
        fun from(type: Long) = map[type]

        fun hasCarInfoSupport(type: VehicleType) = when(type) {
            ICE,
            HYBRID,
            SIMULATOR -> true
            OBD_DISABLED,
            MAZDA -> false
        }
    }
}
