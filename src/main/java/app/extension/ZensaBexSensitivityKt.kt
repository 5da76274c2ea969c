/*
 * Converts child-alone sensitivity between the preferences enum and its protobuf counterpart.
 */
package app.extension

import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import datastore.ZensaBexSensitivity2

fun ZensaBexSensitivity2.toZensaBexSensitivity(): ZensaBexSensitivity {
    return when (this) {
        ZensaBexSensitivity2.CHILD_ALONE_SENSITIVITY_LESS_SENSITIVE -> ZensaBexSensitivity.LESS_SENSITIVE
        ZensaBexSensitivity2.CHILD_ALONE_SENSITIVITY_MORE_SENSITIVE -> ZensaBexSensitivity.MORE_SENSITIVE
        // UNRECOGNIZED is the protobuf value for numbers unknown to this build, so stored data
        // from other schemas maps to DEFAULT.
        ZensaBexSensitivity2.UNRECOGNIZED -> ZensaBexSensitivity.DEFAULT
    }
}

fun ZensaBexSensitivity.toProto(): ZensaBexSensitivity2 {
    // There is no branch producing UNRECOGNIZED, so writing back always stores a known value.
    return when (this) {
        ZensaBexSensitivity.LESS_SENSITIVE -> ZensaBexSensitivity2.CHILD_ALONE_SENSITIVITY_LESS_SENSITIVE
        ZensaBexSensitivity.MORE_SENSITIVE -> ZensaBexSensitivity2.CHILD_ALONE_SENSITIVITY_MORE_SENSITIVE
    }
}
