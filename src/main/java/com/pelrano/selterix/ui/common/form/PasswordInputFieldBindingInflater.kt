/*
 * Inflates the password field's layout and attaches it directly to the given view group, for use
 * as a lazy binding initializer.
 */
package com.pelrano.selterix.ui.common.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelrano.selterix.databinding.PasswordInputFieldBinding

internal class PasswordInputFieldBindingInflater(private val group: ViewGroup) :
    () -> PasswordInputFieldBinding {
    override fun invoke() =
        PasswordInputFieldBinding.inflate(LayoutInflater.from(group.context), group, true)
}
