/*
 * Inflates the navigate field's layout and attaches it directly to the given view group, for use
 * as a lazy binding initializer.
 */
package com.pelrano.selterix.ui.common.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelrano.selterix.databinding.NavigateInputFieldBinding

internal class NavigateInputFieldBindingInflater(private val group: ViewGroup) :
    () -> NavigateInputFieldBinding {
    override fun invoke() =
        NavigateInputFieldBinding.inflate(LayoutInflater.from(group.context), group, true)
}
