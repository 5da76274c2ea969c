/*
 * Wraps each ZensaBexSensitivity value in a singleton that pairs it with its title string
 * resource, so UI code can show the setting and map it back to the enum.
 */
package com.pelrano.selterix.data.model.ui

import androidx.annotation.StringRes
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity

sealed class UiZensaBexSensitivity(val sensitivity: ZensaBexSensitivity, @StringRes val titleTextRes:Int ) {
    object LessSensitive : UiZensaBexSensitivity(ZensaBexSensitivity.LESS_SENSITIVE, R.string.notifications_sensitivity_less_sensitive)

    object MoreSensitive : UiZensaBexSensitivity(ZensaBexSensitivity.MORE_SENSITIVE, R.string.notifications_sensitivity_more_sensitive)

    companion object {
        /**
         * The when has no else branch and covers both constants, so adding a constant to
         * ZensaBexSensitivity stops this from compiling until the new constant is mapped.
         */
        fun fromEnum(sensitivity: ZensaBexSensitivity) : UiZensaBexSensitivity {
            return when(sensitivity){
                ZensaBexSensitivity.LESS_SENSITIVE -> LessSensitive
                ZensaBexSensitivity.MORE_SENSITIVE -> MoreSensitive
            }
        }
    }
}
