package com.pelrano.selterix.data.model.preferences

/**
 * How readily the child-alone alert fires.
 */
enum class ZensaBexSensitivity {
    MORE_SENSITIVE,
    LESS_SENSITIVE;

    companion object {
        val DEFAULT = MORE_SENSITIVE
    }
}
